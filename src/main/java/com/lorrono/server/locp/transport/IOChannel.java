package com.lorrono.server.locp.transport;

import com.lorrono.server.locp.LogUtil;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This encapsulates an I/O Channel created by an IOTransport provider.
 */
public class IOChannel {
	/** Determines if this I/O Channel represents the client */
	protected boolean clientMode = false;
	/**
	 * The end point of this connection, which also holds transport level
	 * statistics (bytes in, out).
	 */
	protected LocpEndPoint endPoint;
	/**
	 * The transport level object that is enclosed by the outer IOChannel for
	 * later cleanup, etc.
	 */
	protected IOTransport transport;
	/**
	 * <u>Internal Access Only</u><br>
	 * The dynamic buffer used to hold data read from the transport channel.
	 * When this buffer runs short of space, memory is allocated at twice the
	 * current capacity.
	 */
	protected ByteBuffer readBuffer;
	private static int READ_BUF_SIZE = 4096;
	private static int WRITE_BUF_SIZE = 1024;
	private ByteBuffer writeBuffer = ByteBuffer.allocate(WRITE_BUF_SIZE);
	private Object gate = new Object();
	private Queue<ByteBuffer> txQueue;
	private ChannelEventHandler txHandler;

	/**
	 * Set while the TxHandler is writing queued data to the transport, so that
	 * only one thread writes at a time.
	 */
	private AtomicBoolean workInProgress;

	/**
	 * Initializes the IOChannel instance, but does not allocate the read
	 * buffer. Children of this class should call this constructor and then
	 * allocate the buffer.
	 * 
	 * @param endPoint
	 *            The endPoint on this connection to the socket through which
	 *            protocol data is being exchanged.
	 * @param clientMode
	 *            Use true if this channel is being requested on behalf of a
	 *            client, false otherwise.
	 * @throws IOException
	 *             if the channel cannot be configured.
	 */
	protected IOChannel(LocpEndPoint endPoint, boolean clientMode) throws IOException {
		this.txQueue = new ConcurrentLinkedQueue<ByteBuffer>();
		this.workInProgress = new AtomicBoolean(false);
		this.endPoint = endPoint;
		this.transport = endPoint.transport;
		this.clientMode = clientMode;
		transport.channel().configureBlocking(false);
		this.txHandler = new TxHandler();
		this.transport.register(this.txHandler, SelectionKey.OP_WRITE, new DispatcherErrorHandler("IOChannel",
			"IOChannel"));

	}

	/**
	 * Packaged static getInstance creates a server side only IOChannel
	 * instance.
	 * 
	 * @param endPoint
	 *            the endPoint on this connection from which the client side
	 *            socket is being served
	 * @return the new IOChannel instance
	 * @throws IOException
	 *             if an error occurs in underlying I/O operations
	 */
	static IOChannel getInstanceServerMode(LocpEndPoint endPoint) throws IOException {
		IOChannel newChannel = new IOChannel(endPoint, false);
		newChannel.readBuffer = ByteBuffer.allocate(READ_BUF_SIZE);
		return newChannel;
	}

	/**
	 * Packaged static getInstance creates a client side IOChannel instance.
	 * 
	 * @param endPoint
	 *            the endPoint on this connection to the server
	 * @return the new IOChannel instance
	 * @throws IOException
	 *             if an error occurs in underlying I/O operations
	 */
	static IOChannel getInstanceClientMode(LocpEndPoint endPoint) throws IOException {
		IOChannel newChannel = new IOChannel(endPoint, true);
		newChannel.readBuffer = ByteBuffer.allocate(READ_BUF_SIZE);
		return newChannel;
	}

	/**
	 * Creates a server side only IOChannel instance whose read buffer already
	 * holds the given data.
	 * 
	 * @param buffer
	 *            data already received on this connection
	 * @param endPoint
	 *            the endPoint on this connection to the client
	 * @return the new server side only IOChannel instance.
	 * @throws IOException
	 *             if an error occurs in underlying I/O operations
	 */
	static IOChannel getInstanceServerMode(ByteBuffer buffer, LocpEndPoint endPoint) throws IOException {
		IOChannel newChannel = new IOChannel(endPoint, false);
		newChannel.readBuffer = ByteBuffer.allocate(READ_BUF_SIZE);
		newChannel.readBuffer.put(buffer);
		return newChannel;
	}

	/**
	 * @return the transport enclosed by this channel
	 */
	IOTransport getTransport() {
		return this.transport;
	}

	/**
	 * Resizes the internal read buffer by creating a new buffer of double the
	 * prior length, and copying the previous contents of the read buffer into
	 * the new buffer, which is then ready to accept the next read.
	 * 
	 * @param required
	 *            the size of the required bytes to add to the buffer
	 */
	protected void resizeReadBuffer(int required) {
		if (readBuffer.remaining() < required) {
			// if so, allocate new buffer and copy data into it
			ByteBuffer newBuffer = ByteBuffer.allocate(readBuffer.capacity() * 2);
			this.readBuffer.flip();
			newBuffer.put(readBuffer);
			// set the ref to the new buffer
			readBuffer = newBuffer;
		}
	}

	/**
	 * Performs the security handshake between the two sides of the
	 * communication.
	 * 
	 * @return true if security handshake is complete, false otherwise. This
	 *         will be false if the security protocol requires more handshaking
	 *         from one or both of the two sides; it will only be true if the
	 *         handshake is complete.
	 * @throws IOException
	 *             if an error occurs in underlying channel I/O
	 */
	boolean doHandshake() throws IOException {
		return true;
	}

	/**
	 * Reads currently available data from the underlying channel and appends
	 * it to the current contents of the internal dynamic read buffer,
	 * reallocating memory as necessary when the buffer runs short of space.
	 * 
	 * @return the number of bytes read into the read buffer from the underlying
	 *         channel.
	 * @exception IOException
	 *                on any communication error with other side.
	 */
	int read() throws IOException {
		// call resizeReadBuffer because the the I/O channel has no way of determining
		// the size in advance when using non-blocking I/O. If this situation occurs,
		// then resizeReadBuffer automatically corrects the condition - i.e. it is
		// a no-op if the buffer still has space.
		resizeReadBuffer(READ_BUF_SIZE / 20);
		return transport.read(readBuffer);
	}

	int write(ByteBuffer buffer) throws IOException {
		int bufferSize = buffer.remaining();
		assert bufferSize > 0 : "Zero buf for write";
		synchronized (gate) {

			// If there is any more room in the buffer
			if (writeBuffer.remaining() >= bufferSize) {
				writeBuffer.put(buffer);
			} else {

				// Make the buffer readable
				writeBuffer.flip();
				// Add it to the queue
				txQueue.add(writeBuffer);
				writeBuffer = ByteBuffer.allocate(Math.max(bufferSize, WRITE_BUF_SIZE));
				// Put the data into the new buffer
				writeBuffer.put(buffer);
			}
			// Start a write request only if one is not already in progress
			if (!workInProgress.get()) {
				transport.addInterests(SelectionKey.OP_WRITE, new DispatcherErrorHandler("IOChannel", "write"));
			}
		}
		return bufferSize;
	}

	/**
	 * Cancels the registration of the transport with the dispatcher.
	 * 
	 * @return always true
	 * @throws IOException
	 */

	boolean shutdown() throws IOException {
		transport.cancel(new DispatcherErrorHandler("IOChannel", "IOChannel"));
		return true;
	}

	/**
	 * This method closes the I/O Channel, freeing any resources held by it.
	 * 
	 * @exception IOException
	 *                if an error occurs in closing
	 */
	void close() throws IOException {
		if (transport != null) {
			try {
				transport.cancel(null);
				transport.close();
			} finally {
				transport = null;
				synchronized (gate) {
					txQueue.clear();
				}
			}
		}
	}

	private class DispatcherErrorHandler implements CallbackErrorHandler {

		String sourceClass;
		String sourceMethod;

		public DispatcherErrorHandler(String sourceClass, String sourceMethod) {
			this.sourceClass = sourceClass;
			this.sourceMethod = sourceMethod;
		}

		public void handleError(Exception e) {
			if (endPoint.changeStatus(LocpEndPoint.Status.ACTIVE, LocpEndPoint.Status.INACTIVE)) {
				LogUtil.trace("DispatcherErrorHandler.handleError", sourceClass, sourceMethod, endPoint, e,
					new LogUtil.ArrayDumper<StackTraceElement>("Stack Trace", e.getStackTrace()));
			}
		}
	}

	private class TxHandler implements ChannelEventHandler {

		/* (non-Javadoc)
		 * @see com.lorrono.server.locp.transport.ChannelEventHandler#handle(com.lorrono.server.locp.transport.ChannelEventStatus)
		 */
		public void handle(ChannelEventStatus eventStatus) {

			assert (eventStatus.channel() == transport.channel()) : "Invalid channel";
			// Don't continue here unless we can set our flag from false to true
			// - only one thread is allowed to write at a time
			if (false == workInProgress.compareAndSet(false, true))
				return;

			// Set when the transport could not take all data
			boolean noWrite = false;
			// Used to reset the work in progress flag if i fail out
			boolean resetWork = true;
			try {
				while (true) {

					ByteBuffer buffer = null;

					synchronized (gate) {
						if (writeBuffer.position() <= 0 && txQueue.isEmpty()) {
							// Reset Work in progress flag and return if there
							// is nothing to do
							resetWork = false;
							workInProgress.set(false);
							return;
						}
					}

					// === Start writing queued buffers ===

					// For each buffer on the queue
					while ((null != (buffer = txQueue.peek()))) {

						// Start Writing the buffer
						transport.write(buffer);

						if (buffer.hasRemaining()) {
							noWrite = true;
							break;
						}

						// Complete write - we can remove the buffer from the
						// head of the queue
						txQueue.remove();

					}

					synchronized (gate) {
						// When we get here, all the buffers are written or no
						// writing is happening
						if (txQueue.isEmpty()) {
							// If there is anything in the writebuffer
							if (writeBuffer.flip().remaining() > 0) {
								// Write the content of the buffer
								transport.write(writeBuffer);

								noWrite = writeBuffer.hasRemaining();

							}

							// Keep unwritten data and make the buffer writable again
							writeBuffer.compact();
						}
						// The transport could not take all data; wait for the
						// next write event
						if (noWrite) {
							workInProgress.set(false);
							resetWork = false;
							return;
						}
					}

				}
			} catch (IOException ioe) {
				if (endPoint.changeStatus(LocpEndPoint.Status.ACTIVE, LocpEndPoint.Status.INACTIVE)) {
					LogUtil.throwing("IOChannel.TxHandler", "handle", ioe);
				}
			} catch (Throwable t) {
				if (endPoint.changeStatus(LocpEndPoint.Status.ACTIVE, LocpEndPoint.Status.INACTIVE)) {
					LogUtil.throwing("IOChannel.TxHandler", "handle", t);
				}
			} finally {
				// Only triggered if an error occured;
				if (resetWork) {
					workInProgress.set(false);
				}
				if (noWrite) {
					if (!workInProgress.get()) {
						transport.addInterests(SelectionKey.OP_WRITE, new DispatcherErrorHandler("IOChannel.TxHandler",
							"handle"));
					}
				}
			}
		}

	}
}
