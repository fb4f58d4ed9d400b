/*
 * Stand-in for the globalros TFTP server library's TFTPServer (com.globalros.tftp.server): a small
 * TFTP server (RFC 1350, read and write requests, 512-byte blocks, any transfer mode sent as is)
 * built on commons-net's TFTP packet classes. Requests arrive on the server port; each transfer
 * runs on its own port in a pool of poolSize threads.
 */
package com.globalros.tftp.server;

import com.globalros.tftp.FileSystem;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.net.tftp.TFTP;
import org.apache.commons.net.tftp.TFTPAckPacket;
import org.apache.commons.net.tftp.TFTPDataPacket;
import org.apache.commons.net.tftp.TFTPErrorPacket;
import org.apache.commons.net.tftp.TFTPPacket;
import org.apache.commons.net.tftp.TFTPReadRequestPacket;
import org.apache.commons.net.tftp.TFTPRequestPacket;
import org.apache.commons.net.tftp.TFTPWriteRequestPacket;

public class TFTPServer implements Runnable {

    private static final int BLOCK = TFTPDataPacket.MAX_DATA_LENGTH;
    private static final int TIMEOUT_MS = 5000;
    private static final int RETRIES = 5;

    private final FileSystem files;
    private final EventListener listener;
    private int poolSize = 1;
    private int port = TFTP.DEFAULT_PORT;
    private volatile boolean running;
    private TFTP socket;
    private ExecutorService pool;
    private Thread thread;

    public TFTPServer(FileSystem files, EventListener listener) {
        this.files = files;
        this.listener = listener;
    }

    public void setPoolSize(int poolSize) {
        this.poolSize = poolSize;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /**
     * Opens the server port and serves requests on a background thread.
     */
    public synchronized void start() {
        try {
            socket = new TFTP();
            socket.open(port);
        } catch (SocketException e) {
            throw new IllegalStateException("Cannot open TFTP port " + port + ": " + e.getMessage(), e);
        }
        pool = Executors.newFixedThreadPool(Math.max(1, poolSize));
        running = true;
        thread = new Thread(this, "TFTPServer-" + port);
        thread.start();
    }

    public synchronized void stop() {
        running = false;
        if (socket != null) {
            socket.close();
        }
        if (pool != null) {
            pool.shutdownNow();
        }
    }

    public void run() {
        while (running) {
            try {
                final TFTPPacket packet = socket.receive();
                if (packet instanceof TFTPReadRequestPacket || packet instanceof TFTPWriteRequestPacket) {
                    pool.execute(new Runnable() {
                        public void run() {
                            transfer((TFTPRequestPacket) packet);
                        }
                    });
                }
            } catch (Exception e) {
                // a closed socket ends the loop; a bad packet is dropped
            }
        }
    }

    private void transfer(TFTPRequestPacket request) {
        InetAddress address = request.getAddress();
        int clientPort = request.getPort();
        String file = request.getFilename();
        boolean read = request instanceof TFTPReadRequestPacket;
        boolean ok = false;
        TFTP tftp = new TFTP();
        try {
            tftp.open();
            tftp.setSoTimeout(TIMEOUT_MS);
            ok = read ? sendFile(tftp, address, clientPort, file) : receiveFile(tftp, address, clientPort, file);
        } catch (Exception e) {
            ok = false;
        } finally {
            tftp.close();
        }
        if (read) {
            listener.onAfterDownload(address, clientPort, file, ok);
        } else {
            listener.onAfterUpload(address, clientPort, file, ok);
        }
    }

    private boolean sendFile(TFTP tftp, InetAddress address, int clientPort, String file) throws IOException {
        InputStream in;
        try {
            in = files.getInputStream(file);
        } catch (FileNotFoundException e) {
            tftp.send(new TFTPErrorPacket(address, clientPort, TFTPErrorPacket.FILE_NOT_FOUND, "File not found"));
            return false;
        } catch (SecurityException e) {
            tftp.send(new TFTPErrorPacket(address, clientPort, TFTPErrorPacket.ACCESS_VIOLATION, "Access violation"));
            return false;
        }
        try {
            byte[] buffer = new byte[BLOCK];
            int block = 1;
            while (true) {
                int length = readBlock(in, buffer);
                TFTPDataPacket data = new TFTPDataPacket(address, clientPort, block, buffer, 0, length);
                if (!sendAndAwaitAck(tftp, data, address, clientPort, block)) {
                    return false;
                }
                if (length < BLOCK) {
                    return true;
                }
                block = (block + 1) & 0xffff;
            }
        } finally {
            in.close();
        }
    }

    private static int readBlock(InputStream in, byte[] buffer) throws IOException {
        int length = 0;
        while (length < buffer.length) {
            int n = in.read(buffer, length, buffer.length - length);
            if (n < 0) {
                break;
            }
            length += n;
        }
        return length;
    }

    private boolean sendAndAwaitAck(TFTP tftp, TFTPPacket packet, InetAddress address, int clientPort, int block)
        throws IOException {
        for (int attempt = 0; attempt < RETRIES; attempt++) {
            tftp.send(packet);
            try {
                while (true) {
                    TFTPPacket reply = tftp.receive();
                    if (!address.equals(reply.getAddress()) || reply.getPort() != clientPort) {
                        tftp.send(new TFTPErrorPacket(reply.getAddress(), reply.getPort(),
                            TFTPErrorPacket.UNKNOWN_TID, "Unknown transfer id"));
                        continue;
                    }
                    if (reply instanceof TFTPErrorPacket) {
                        return false;
                    }
                    if (reply instanceof TFTPAckPacket && ((TFTPAckPacket) reply).getBlockNumber() == block) {
                        return true;
                    }
                }
            } catch (InterruptedIOException timeout) {
                // resend
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    private boolean receiveFile(TFTP tftp, InetAddress address, int clientPort, String file) throws IOException {
        OutputStream out;
        try {
            out = files.getOutputStream(file);
        } catch (SecurityException e) {
            tftp.send(new TFTPErrorPacket(address, clientPort, TFTPErrorPacket.ACCESS_VIOLATION, "Access violation"));
            return false;
        } catch (IOException e) {
            tftp.send(new TFTPErrorPacket(address, clientPort, TFTPErrorPacket.ACCESS_VIOLATION, e.getMessage()));
            return false;
        }
        try {
            TFTPAckPacket ack = new TFTPAckPacket(address, clientPort, 0);
            int expected = 1;
            while (true) {
                TFTPDataPacket data = awaitData(tftp, ack, address, clientPort, expected);
                if (data == null) {
                    return false;
                }
                out.write(data.getData(), data.getDataOffset(), data.getDataLength());
                ack = new TFTPAckPacket(address, clientPort, expected);
                if (data.getDataLength() < BLOCK) {
                    tftp.send(ack);
                    return true;
                }
                expected = (expected + 1) & 0xffff;
            }
        } finally {
            out.close();
        }
    }

    /**
     * Sends the last acknowledgement until the expected data block arrives.
     */
    private TFTPDataPacket awaitData(TFTP tftp, TFTPAckPacket ack, InetAddress address, int clientPort, int expected)
        throws IOException {
        for (int attempt = 0; attempt < RETRIES; attempt++) {
            tftp.send(ack);
            try {
                while (true) {
                    TFTPPacket reply = tftp.receive();
                    if (!address.equals(reply.getAddress()) || reply.getPort() != clientPort) {
                        continue;
                    }
                    if (reply instanceof TFTPErrorPacket) {
                        return null;
                    }
                    if (reply instanceof TFTPDataPacket) {
                        TFTPDataPacket data = (TFTPDataPacket) reply;
                        if (data.getBlockNumber() == expected) {
                            return data;
                        }
                        if (data.getBlockNumber() == ((expected - 1) & 0xffff)) {
                            break; // our acknowledgement was lost: send it again
                        }
                    }
                }
            } catch (InterruptedIOException timeout) {
                // resend
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
