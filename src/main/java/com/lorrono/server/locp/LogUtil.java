package com.lorrono.server.locp;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.nio.ByteBuffer;

/**
 * Logging of the LOCP stack to the "locp" logger. Each call takes a message and the values it
 * names, e.g. trace("Adding target (ip)", ip). Dumpers format their contents only when a log line
 * is actually written.
 */
public final class LogUtil {

	private LogUtil() {
	}

	public static void trace(String message, Object... values) {
		AesLogImpl.getInstance().trace(AesLog.LOG_LOCP, join(message, values));
	}

	public static void info(String message, Object... values) {
		AesLogImpl.getInstance().info(AesLog.LOG_LOCP, join(message, values));
	}

	public static void error(String message, Object... values) {
		AesLogImpl.getInstance().error(AesLog.LOG_LOCP, join(message, values));
	}

	public static void throwing(Throwable thrown) {
		AesLogImpl.getInstance().throwing(AesLog.LOG_LOCP, "", "", thrown);
	}

	public static void throwing(String sourceClass, String sourceMethod, Throwable thrown) {
		AesLogImpl.getInstance().throwing(AesLog.LOG_LOCP, sourceClass, sourceMethod, thrown);
	}

	private static String join(String message, Object[] values) {
		StringBuffer sb = new StringBuffer(String.valueOf(message));
		for (int i = 0; values != null && i < values.length; i++) {
			sb.append(i == 0 ? " " : ", ").append(values[i]);
		}
		return sb.toString();
	}

	/** Lists the elements of an array, one per line, under a label. */
	public static class ArrayDumper<T> {
		private final String label;
		private final T[] array;

		public ArrayDumper(String label, T[] array) {
			this.label = label;
			this.array = array;
		}

		public String toString() {
			StringBuffer sb = new StringBuffer(String.valueOf(label)).append(':');
			if (array == null) {
				return sb.append(" null").toString();
			}
			for (int i = 0; i < array.length; i++) {
				sb.append("\n  [").append(i).append("] ").append(array[i]);
			}
			return sb.toString();
		}
	}

	/** Shows the bytes from the buffer's position to its limit in hex, without moving it. */
	public static class ByteBufferDumper {
		private final String label;
		private final ByteBuffer buffer;

		public ByteBufferDumper(String label, ByteBuffer buffer) {
			this.label = label;
			this.buffer = buffer;
		}

		public String toString() {
			StringBuffer sb = new StringBuffer();
			if (label != null) {
				sb.append(label).append(": ");
			}
			if (buffer == null) {
				return sb.append("null").toString();
			}
			sb.append("pos=").append(buffer.position()).append(" lim=").append(buffer.limit()).append(" [");
			for (int i = buffer.position(); i < buffer.limit(); i++) {
				sb.append(String.format("%02x", buffer.get(i) & 0xff));
				if (i + 1 < buffer.limit()) {
					sb.append(' ');
				}
			}
			return sb.append(']').toString();
		}
	}
}
