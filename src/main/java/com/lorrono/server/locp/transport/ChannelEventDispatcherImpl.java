/*
 * Moves all selector work for registered channels onto two daemon selector threads. Write interest
 * goes to one thread and every other interest to the other, so one channel can hold a key in each
 * selector, each with its own handler attachment. The public methods never touch a selector
 * directly: each wraps its work in a SelectorTask, queues it with invokeLater and wakes the
 * selector, and the owning thread runs the queued tasks before its next select(). Ready events are
 * removed from the key's interest set and passed to pooled HandlerTasks, so a handler must add
 * interests again to receive the next event.
 */
package com.lorrono.server.locp.transport;

import com.lorrono.server.locp.LogUtil;
import com.lorrono.server.locp.util.LocpThreadPool;

import java.io.IOException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/*
 * Dispatches channel events. select() runs in separate worker threads, one for
 * read-type interests and one for write-availability, so that the calling
 * threads are never blocked by it.
 * 
 * The worker threads perform the select() and dispatch selected events to
 * separate threads from a thread pool for execution. To that end, a worker
 * packs information about the selected event into instances of the
 * ChannelEventStatus class, which it hands over to the individual handler
 * tasks.
 * 
 * All state data private to a SelectorThread - especially the selection
 * key's interestOps - are managed exclusively by that SelectorThread, through
 * scheduled SelectorTasks, to avoid synchronization on the selector.
 */

public class ChannelEventDispatcherImpl implements ChannelEventDispatcher {

	/**
	 * Volatile because terminate() sets it on a caller thread while both selector threads read it
	 * in their loop conditions.
	 */
	private volatile boolean terminated = false;
	private SelectorThread readSelectorThread;
	private SelectorThread writeSelectorThread;

	public ChannelEventDispatcherImpl() throws IOException {
		readSelectorThread = new SelectorThread("LocpReadSelector");
		writeSelectorThread = new SelectorThread("LocpWriteSelector");
	}

	/**
	 * Clears the flag and starts both threads; a Thread can only be started once, so calling this
	 * again on the same instance throws IllegalThreadStateException.
	 */
	public void start() {
		terminated = false;
		readSelectorThread.start();
		writeSelectorThread.start();
	}

	public void terminate() {
		// The wakeups let a select() that is blocked return, so each loop sees the flag, leaves,
		// and closes its selector and channels.
		terminated = true;
		readSelectorThread.wakeup();
		writeSelectorThread.wakeup();
	}

	/**
	 * The same task object serves either selector because run() receives the thread whose selector
	 * it must use.
	 */
	public void register(final SelectableChannel channel, final ChannelEventHandler handler, final int interests,
		final CallbackErrorHandler errorHandler) {

		SelectorTask task = new SelectorTask() {
			public void run(SelectorThread selectorThread) {
				try {
					registerChannelInternal(selectorThread, channel, handler, interests);
				} catch (Exception ce) {
					if (errorHandler != null)
						errorHandler.handleError(ce);
				}
			}
		};
		if ((interests & SelectionKey.OP_WRITE) == SelectionKey.OP_WRITE) {
			// The write selector is meant to hold only OP_WRITE interest; combined masks such as
			// OP_WRITE|OP_READ are rejected when assertions are enabled.
			assert interests == SelectionKey.OP_WRITE : "Invalid ops: " + interests + " for write selector";
			writeSelectorThread.invokeLater(task);
		} else {
			readSelectorThread.invokeLater(task);
		}
	}

	public void cancel(final SelectableChannel channel, final CallbackErrorHandler errorHandler) {

		SelectorTask task = new SelectorTask() {
			public void run(SelectorThread selectorThread) {
				try {
					cancelInternal(selectorThread, channel);
				} catch (Exception ce) {
					if (errorHandler != null)
						errorHandler.handleError(ce);
				}
			}
		};
		// The same task is queued on both threads, and each run cancels only the key for its own
		// selector, so both registrations of the channel end.
		readSelectorThread.invokeLater(task);
		writeSelectorThread.invokeLater(task);
	}

	public void addInterests(final SelectableChannel channel, final int ops, final CallbackErrorHandler errorHandler) {

		SelectorTask task = new SelectorTask() {
			public void run(SelectorThread selectorThread) {
				try {
					addInterestsInternal(selectorThread, channel, ops);
				} catch (Exception e) {
					if (errorHandler != null)
						errorHandler.handleError(e);
				}
			}

		};
		if ((ops & SelectionKey.OP_WRITE) == SelectionKey.OP_WRITE) {
			assert ops == SelectionKey.OP_WRITE : "Invalid ops: " + ops + " for write selector";
			writeSelectorThread.invokeLater(task);
		} else {
			readSelectorThread.invokeLater(task);
		}
	}

	public void removeInterests(final SelectableChannel channel, final int ops,
		final CallbackErrorHandler errorHandler) {

		SelectorTask task = new SelectorTask() {
			public void run(SelectorThread selectorThread) {
				try {
					removeInterestsInternal(selectorThread, channel, ops);
				} catch (Exception e) {
					if (errorHandler != null)
						errorHandler.handleError(e);
				}
			}

		};
		if ((ops & SelectionKey.OP_WRITE) == SelectionKey.OP_WRITE) {
			assert ops == SelectionKey.OP_WRITE : "Invalid ops: " + ops + " for write selector";
			writeSelectorThread.invokeLater(task);
		} else {
			readSelectorThread.invokeLater(task);
		}
	}

	public void changeInterests(final SelectableChannel channel, final int ops,
		final CallbackErrorHandler errorHandler) {

		SelectorTask task = new SelectorTask() {
			public void run(SelectorThread selectorThread) {
				try {
					changeInterestsInternal(selectorThread, channel, ops);
				} catch (Exception e) {
					if (errorHandler != null)
						errorHandler.handleError(e);
				}
			}

		};
		if ((ops & SelectionKey.OP_WRITE) == SelectionKey.OP_WRITE) {
			assert ops == SelectionKey.OP_WRITE : "Invalid ops: " + ops + " for write selector";
			writeSelectorThread.invokeLater(task);
		} else {
			readSelectorThread.invokeLater(task);
		}
	}

	/**
	 * Re-registering an existing key replaces its whole interest set; a null handler keeps the old
	 * attachment rather than clearing it.
	 */
	private void registerChannelInternal(SelectorThread selectorThread, SelectableChannel channel,
		ChannelEventHandler handler, int interests) throws ClosedChannelException {
		assert (channel.isOpen()) : "Channel is not open.";

		SelectionKey key = null;
		if (channel.isRegistered()) {
			key = channel.keyFor(selectorThread.selector);
		}
		if (null != key) {
			key.interestOps(interests);
			if (handler != null)
				key.attach(handler);
		} else {
			// The handler becomes the key's attachment, which the dispatch loop later casts back
			// to ChannelEventHandler.
			channel.register(selectorThread.selector, interests, handler);
		}
	}

	private void cancelInternal(SelectorThread selectorThread, SelectableChannel channel) {
		if (channel.isRegistered()) {
			SelectionKey key = channel.keyFor(selectorThread.selector);
			if (key != null)
				key.cancel();
		}
	}

	/**
	 * Does nothing when the channel has no valid key in this selector; for example, interest 0
	 * plus ops OP_READ (1) gives 0|1 = 1.
	 */
	private void addInterestsInternal(SelectorThread selectorThread, SelectableChannel channel, int ops) {
		if (channel.isRegistered()) {
			SelectionKey key = channel.keyFor(selectorThread.selector);
			if (key != null && key.isValid()) {
				ops |= key.interestOps();
				changeKeyInterestInternal(key, ops);
			}
		}
	}

	/**
	 * Clears only the given bits: interest OP_READ|OP_ACCEPT (1|16 = 17) with ops OP_READ gives 17
	 * & ~1 = 16.
	 */
	private void removeInterestsInternal(SelectorThread selectorThread, SelectableChannel channel, int ops) {
		if (channel.isRegistered()) {
			SelectionKey key = channel.keyFor(selectorThread.selector);
			if (key != null && key.isValid()) {
				ops = key.interestOps() & (~ops);
				changeKeyInterestInternal(key, ops);

			}
		}
	}

	/**
	 * Unlike register, this replaces the interest set only for an existing valid key and never
	 * creates one.
	 */
	private void changeInterestsInternal(SelectorThread selectorThread, SelectableChannel channel, int ops) {
		if (channel.isRegistered()) {
			SelectionKey key = channel.keyFor(selectorThread.selector);
			if (key != null && key.isValid()) {
				changeKeyInterestInternal(key, ops);
			}
		}
	}

	private void changeKeyInterestInternal(SelectionKey key, int ops) {
		key.interestOps(ops);
	}

	/**
	 * Catches every Throwable from the handler so a failing handler only logs and does not
	 * propagate into the pool thread.
	 */
	class HandlerTask implements Runnable {
		ChannelEventHandler handler;
		ChannelEventStatus status;

		HandlerTask(ChannelEventHandler handler, ChannelEventStatus status) {
			this.handler = handler;
			this.status = status;
		}

		public void run() {
			try {
				handler.handle(status);
			} catch (Throwable e) {
				LogUtil.throwing("ChannelEventDispatcherImpl.HandlerTask", "run", e);
			}
		}
	}

	class SelectorThread extends Thread {
		private Selector selector;
		/**
		 * Guarded by its own monitor because invokeLater is called from any thread while the
		 * selector thread drains it.
		 */
		private final List<SelectorTask> selectorTasks = new LinkedList<SelectorTask>();

		/**
		 * The selector is opened here, so constructing the dispatcher fails with IOException if
		 * either selector cannot be opened.
		 */
		SelectorThread(String name) throws java.io.IOException {
			super(name);
			this.selector = Selector.open();
			setDaemon(true);
		}

		void wakeup() {
			selector.wakeup();
		}

		/*
		 * Queues a task to be run by this selector thread before its next
		 * select().
		 */
		void invokeLater(SelectorTask selectorTask) {
			synchronized (selectorTasks) {
				selectorTasks.add(selectorTask);
			}
			// Without this wakeup a task could wait until some unrelated channel became ready.
			selector.wakeup();
		}

		/**
		 * Runs tasks while holding the lock, so callers of invokeLater block until the batch
		 * finishes; a failing task is logged and the rest still run before the list is cleared.
		 */
		private void doInvocations() {
			synchronized (selectorTasks) {
				for (SelectorTask selectorTask : selectorTasks) {
					try {
						selectorTask.run(this);
					} catch (Throwable e) {
						LogUtil.throwing("ChannelEventDispatcherImpl.SelectorThread", "doInvocations", e);
					}
				}
				selectorTasks.clear();
			}
		}

		public void run() {
			LogUtil.trace("++++++++++ Starting thread '" + getName() + "', terminated = " + terminated);
			while (!terminated) {
				try {
					// Queued tasks run before each select(), so a registration or interest change
					// requested earlier takes effect before the next wait.
					doInvocations();

					int channelsReady;
					try {
						channelsReady = selector.select();
					} catch (IOException e) {
						LogUtil.throwing("ChannelEventDispatcherImpl.SelectorThread", "run", e);
						continue;
					}

					if (channelsReady == 0) {
						/*
						 * select() may return early even when no channels are
						 * ready. Sleep and continue so to avoid CPU overuse.
						 */
						try {
							// Waits 2 ms plus 10000 ns, about 2.01 ms, which also covers wakeups
							// caused by invokeLater or terminate.
							sleep(2, 10000);
						} catch (InterruptedException ie) {
							LogUtil.throwing("ChannelEventDispatcherImpl.SelectorThread - sleep", "run", ie);
						}
						continue;
					}
					// Checked again after select() so no events are dispatched once termination
					// was requested.
					if (terminated) {
						LogUtil.trace("++++++++++ Stopping thread '" + getName() + "' because terminated = " + terminated);
						closeSelectorAndChannels();
						return;
					}

					Set<SelectionKey> selectedKeys = selector.selectedKeys();
					Iterator<SelectionKey> it = selectedKeys.iterator();
					while (it.hasNext()) {
						SelectionKey key = it.next();
						// Removing the key from the selected set is needed because the selector
						// does not clear it, and a leftover key would be dispatched again.
						it.remove();

						if (!key.isValid()) {
							// Skip keys that have been cancelled in the meantime
							try {
								sleep(2, 10000);
							} catch (InterruptedException ie) {
								LogUtil.throwing("ChannelEventDispatcherImpl.SelectorThread - sleep", "run", ie);
							}
							continue;
						}

						// readyOps is read once, both cleared from the interest set and passed on:
						// interest OP_READ with OP_READ ready leaves interest 0, so the channel is
						// not selected again until a handler adds OP_READ back.
						int readyOps = key.readyOps();
						if (0 == readyOps) {
							// Ignore events without any ready operation
							try {
								sleep(2, 10000);
							} catch (InterruptedException ie) {
								LogUtil.throwing("ChannelEventDispatcherImpl.SelectorThread - sleep", "run", ie);
							}
							continue;
						}

						// Remove readyOps from interest set
						key.interestOps(key.interestOps() & ~readyOps);
						ChannelEventHandler channelEventHandler = (ChannelEventHandler) key.attachment();
						assert (channelEventHandler != null) : "Invalid handler";
						ChannelEventStatus channelEventStatus = new ChannelEventStatus(key, readyOps);
						HandlerTask task = new HandlerTask(channelEventHandler, channelEventStatus);
						// The handler runs on a pool thread, so the selector thread returns to
						// select() without waiting for it.
						LocpThreadPool.getInstance().submitTask(LocpThreadPool.PoolId.LOCP_TRANSPORT_TASKS, task);
					}
				} catch (Throwable t) {
					/*
					 * We don't want to stop the thread because of an unexpected
					 * Exception or Error
					 */
					LogUtil.trace("++++++++++ Exception in thread '" + getName() + "'");
					LogUtil.throwing("ChannelEventDispatcherImpl.SelectorThread", "run()", t);
					// Any other failure is logged and the loop carries on, keeping the thread
					// alive until terminated is set.
					continue;
				}
			}
			closeSelectorAndChannels();
		}

		private void closeSelectorAndChannels() {

			// Closes every channel that has a key in this selector, ignoring close errors so the
			// selector itself is still closed.
			for (SelectionKey key : selector.keys()) {
				try {
					key.channel().close();
				} catch (IOException e) {
				}
			}
			try {
				selector.close();
			} catch (IOException e) {
			}
		}

	}

	/**
	 * The SelectorThread argument lets one task act on whichever selector runs it.
	 */
	interface SelectorTask {
		public void run(SelectorThread selectorThread);
	}
}
