package com.cisco.common.util;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

/**
 * A received datagram that is not decoded yet: its bytes, the address it came from and when it
 * arrived. serialize and deserialize write and read it as one record:
 * length of the address (1 byte), address, port (int), receive time (long), length of the data
 * (int), data.
 */
public class ReceivedRawPDUInfo {
    /** Largest datagram (and so largest data part) a record can hold. */
    public static final int MAX_PDU_SIZE = 65535;

    private static final int MAX_ADDRESS_SIZE = 16;

    private byte[] data;
    private InetSocketAddress address;
    private long receiveTime;

    public ReceivedRawPDUInfo() {
    }

    /**
     * Copies the remaining bytes of the buffer (the buffer itself is reused for the next
     * datagram); the buffer's position is left unchanged.
     */
    public ReceivedRawPDUInfo(ByteBuffer buffer, InetSocketAddress address, long receiveTime) {
        ByteBuffer src = buffer.duplicate();
        this.data = new byte[src.remaining()];
        src.get(this.data);
        this.address = address;
        this.receiveTime = receiveTime;
    }

    /** A scratch array large enough for any record's address or data, for deserialize. */
    public static byte[] createTempBytes() {
        return new byte[MAX_PDU_SIZE];
    }

    /** The datagram's bytes, ready to be read. */
    public ByteBuffer getBuffer() {
        return ByteBuffer.wrap(data);
    }

    public InetSocketAddress getAddress() {
        return address;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    /** Bytes the record takes. */
    public int getSerializedSize() {
        return 1 + address.getAddress().getAddress().length + 4 + 8 + 4 + data.length;
    }

    /** The record in a new buffer, ready to be read (position 0). */
    public ByteBuffer serialize() {
        ByteBuffer out = ByteBuffer.allocate(getSerializedSize());
        byte[] addr = address.getAddress().getAddress();
        out.put((byte) addr.length);
        out.put(addr);
        out.putInt(address.getPort());
        out.putLong(receiveTime);
        out.putInt(data.length);
        out.put(data);
        out.flip();
        return out;
    }

    /**
     * Reads one record at the buffer's position and advances past it.
     *
     * @param tempBytes scratch space from createTempBytes
     */
    public void deserialize(ByteBuffer in, byte[] tempBytes) {
        int addrLength = in.get() & 0xff;
        if (addrLength > MAX_ADDRESS_SIZE) {
            throw new IllegalStateException("Corrupt PDU record: address length " + addrLength);
        }
        byte[] addr = new byte[addrLength];
        in.get(addr);
        int port = in.getInt();
        receiveTime = in.getLong();
        int length = in.getInt();
        if (length < 0 || length > tempBytes.length) {
            throw new IllegalStateException("Corrupt PDU record: data length " + length);
        }
        in.get(tempBytes, 0, length);
        data = new byte[length];
        System.arraycopy(tempBytes, 0, data, 0, length);
        try {
            address = new InetSocketAddress(InetAddress.getByAddress(addr), port);
        } catch (UnknownHostException e) {
            throw new IllegalStateException("Corrupt PDU record: address", e);
        }
    }
}
