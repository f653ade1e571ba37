/*
 * Runs one push connection on a worker thread. run() opens a native connection through
 * PushProtocol, fetches and applies server info, registers if the app is not yet registered, and
 * logs in. It then loops receiving packets and routes each one to PacketHandler or to the service
 * Handler by its command. The handle lives in the static connectionHandle so that
 * PushServiceHandler acts on the current connection, and the static closing flag marks a Close
 * call in progress. Each return path after InitConn calls closeConnection(), unless the handle is
 * already zero. stop() may run on another thread; it only raises a flag and calls
 * PushProtocol.Stop.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.JPushSettings;
import cn.jpush.android.JPushState;
import cn.jpush.android.helpers.ConnectingHelper;
import cn.jpush.android.helpers.PacketHandler;
import cn.jpush.android.util.AndroidUtil;
import cn.jpush.android.util.Logger;
import cn.jpush.proto.common.packet.ControlPacket;
import cn.jpush.proto.common.packet.JPacket;
import cn.jpush.proto.common.packet.PacketParser;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class ConnectionWorker implements Runnable {
	/**
	 * Filled once by the static block when the class loads; entry 1 is the log tag used
	 * throughout.
	 */
	private static final String[] STRINGS;
	private Context context;
	private Handler handler;
	/**
	 * Volatile because stop() writes it from another thread while run() polls it before connecting
	 * and at the top of each receive iteration.
	 */
	private volatile boolean stopped = false;
	/**
	 * Only consulted when JPushSettings reports the app as unregistered, where it is passed
	 * straight to ConnectingHelper.register.
	 */
	private boolean forceRegister;
	/**
	 * Zero means no open connection. run() sets it from InitConn, closeConnection() replaces it
	 * with the value Close returns, and PushServiceHandler reads it to send requests on message
	 * 1009.
	 */
	public static AtomicLong connectionHandle = new AtomicLong(0);
	/**
	 * True only while Close is running in closeConnection(); PushServiceHandler also clears it on
	 * message 7307.
	 */
	public static AtomicBoolean closing = new AtomicBoolean(false);

	public ConnectionWorker(Context context, Handler handler,
			boolean forceRegister) {
		this.context = context;
		this.handler = handler;
		this.forceRegister = forceRegister;
	}

	/**
	 * Does nothing but log when the handle is already zero, so calling it on an unopened or
	 * already closed connection is harmless.
	 */
	private void closeConnection() {
		Logger.debug(ConnectionWorker.STRINGS[1], ConnectionWorker.STRINGS[21]
				+ connectionHandle.get());
		if (0L != connectionHandle.get()) {
			try {
				closing.set(true);
				// The handle is overwritten with Close's return value rather than reset to zero
				// here, so later zero checks depend on what Close returns.
				connectionHandle
						.set(PushProtocol.Close(connectionHandle.get()));
				Logger.debug(ConnectionWorker.STRINGS[1], ConnectionWorker.STRINGS[20]
						+ connectionHandle.get());
				closing.set(false);
			} catch (Exception e) {
				Logger.logException();
			}
			// Posts 7301 even when Close threw, carrying whatever handle is stored at that moment;
			// PushServiceHandler reads it back from the message data.
			ConnectingHelper.sendConnectionToHandler(
					Message.obtain(this.handler, 7301), connectionHandle.get());
		} else {
			Logger.debug();
		}
	}

	/**
	 * Setting the flag first means that a RecvPush returning after Stop finds stopped already true
	 * and the loop exits.
	 */
	public final void stop() {
		Logger.debug(ConnectionWorker.STRINGS[1], ConnectionWorker.STRINGS[0]
				+ connectionHandle.get());
		this.stopped = true;
		PushProtocol.Stop(connectionHandle.get());
	}

	public final boolean isStopped() {
		return this.stopped;
	}

	@Override
	public final void run() {
		Logger.info(ConnectionWorker.STRINGS[1], ConnectionWorker.STRINGS[12]
				+ Thread.currentThread().getId());
		connectionHandle.set(PushProtocol.InitConn());
		new StringBuilder(ConnectionWorker.STRINGS[16]).append(connectionHandle
				.get());
		Logger.debug();
		SisInfo sisInfo = ConnectingHelper.sendSis(this.context);
		if (sisInfo != null) {
			sisInfo.configure();
		}

		// Checked after the server-info fetch and before opening, so a stop that arrives during
		// the fetch skips the connect, register and login steps.
		if (this.stopped) {
			Logger.warn();
			closeConnection();
			return;
		}

		if (!ConnectingHelper.openConnection(this, this.context,
				connectionHandle.get(), sisInfo)) {
			closeConnection();
			return;
		}

		if (!JPushSettings.isRegistered()) {
			if (!ConnectingHelper.register(this.context,
					connectionHandle.get(), this.forceRegister)) {
				// Register response code 86400 schedules message 1001 after 100 ms, which makes
				// PushServiceHandler stop the service and broadcast DISCONNECTED; any other
				// failure only closes.
				if (86400 == JPushSettings.getRegisterResponseCode()) {
					Logger.verbose();
					this.handler.sendEmptyMessageDelayed(1001, 100L);
				} else {
					Logger.verbose();
				}

				closeConnection();
				return;
			} else if (ConnectingHelper.isServiceStopedByRegister()) {
				ConnectingHelper.restoreRtcWhenRegisterSucceed();
				this.handler.sendEmptyMessageDelayed(1031, 100L);
			}
		}

		// Negative means failure and closes; positive posts 7306 with the code, then closes; zero
		// means logged in and leads on to the receive loop.
		int loginResult = ConnectingHelper.login(this.context, connectionHandle.get());
		if (loginResult < 0) {
			closeConnection();
			return;
		}
		if (loginResult > 0) {
			long handle = connectionHandle.get();
			new StringBuilder(ConnectionWorker.STRINGS[13]).append(loginResult);
			Logger.verbose();
			ConnectingHelper.sendConnectionToHandler(
					Message.obtain(this.handler, 7306), handle);

			closeConnection();
			return;
		}

		// A zero handle after a successful login skips the loop and only logs a warning.
		if (0L != connectionHandle.get()) {
			long handle = connectionHandle.get();
			Logger.verbose(ConnectionWorker.STRINGS[1], ConnectionWorker.STRINGS[7] + handle);
			ConnectingHelper.sendConnectionToHandler(
					Message.obtain(this.handler, 7304), handle);

			// One 8 KB buffer is reused for every receive, so packets larger than 8192 bytes
			// cannot arrive whole.
			byte[] buffer = new byte[8192];
			while (!this.stopped) {
				Logger.debug(ConnectionWorker.STRINGS[1], ConnectionWorker.STRINGS[8]);

				// Blocks for a packet; a positive count is its length, -994 is treated as "try
				// again" and any other value ends the loop.
				int received = PushProtocol.RecvPush(connectionHandle.get(), buffer,
						86400);

				Logger.debug(ConnectionWorker.STRINGS[1], ConnectionWorker.STRINGS[4] + received
						+ ConnectionWorker.STRINGS[10] + connectionHandle.get()
						+ ConnectionWorker.STRINGS[11] + JPushState.currentStatus);

				// A zero handle here means the connection was closed elsewhere while this thread
				// waited, so the loop returns without calling closeConnection() again.
				if (0L == connectionHandle.get()) {
					Logger.warn(ConnectionWorker.STRINGS[1], ConnectionWorker.STRINGS[15]);
					return;
				}

				if (received > 0) {
					Context currentContext = this.context;
					// Copies exactly received bytes, so the parser never sees stale tail bytes
					// from an earlier, longer packet left in the shared buffer.
					byte[] data = new byte[received];
					System.arraycopy(buffer, 0, data, 0, received);

					JPacket packet = PacketParser.parse(data);

					// Data that fails to parse is not fatal: the loop continues and waits for the
					// next packet.
					if (packet == null) {
						// Packets that do not parse may still carry command 100
						if (100 == AndroidUtil.readCommand(data)) {
							AndroidUtil.reportRawPacket(currentContext, ConnectionWorker.STRINGS[5],
									ConnectionWorker.STRINGS[14], data);
						} else {
							Logger.error();
						}
						continue;
					}

					Logger.debug(ConnectionWorker.STRINGS[1], ConnectionWorker.STRINGS[9] + packet.getCommand());
					Logger.verbose(ConnectionWorker.STRINGS[1], packet.toString());

					// A nonzero result code drops the packet with a warning, whatever its command.
					if (packet.code != 0) {
						Logger.warn(ConnectionWorker.STRINGS[1], ConnectionWorker.STRINGS[19]
								+ packet.code + ConnectionWorker.STRINGS[6] + packet.errorMessage);
						continue;
					}
					int command = packet.getCommand();
					// Commands 3 and 25 go to PacketHandler together with the handler and the
					// current handle; 10 and unknown commands are only logged.
					if (3 == command) {
						PacketHandler.handlePushMessage(currentContext, this.handler, connectionHandle.get(), packet);
						continue;
					} else if (10 == command) {
						Logger.warn();
						continue;
					} else if (19 == command) {
						long currentHandle = connectionHandle.get();

						// The cast assumes the parser returns a ControlPacket for command 19.
						int action = ((ControlPacket) packet).getAction();
						if (2 == action) {
							Logger.debug();
							ConnectingHelper.sendConnectionToHandler(
									Message.obtain(this.handler, 7303), currentHandle);
							continue;
						} else if (10 != action) {
							StringBuilder actionBuilder = new StringBuilder(
									ConnectionWorker.STRINGS[3]);
							actionBuilder.append(action);

							Logger.warn();
							continue;
						}
					} else if (25 == command) {
						PacketHandler.handleServerCommand(currentContext, this.handler, connectionHandle.get(), packet);
						continue;
					} else {
						StringBuilder commandBuilder = new StringBuilder(
								ConnectionWorker.STRINGS[17]);
						commandBuilder.append(packet.getCommand());

						Logger.warn();
						continue;
					}
				} else if (received != -994) {
					Logger.debug(ConnectionWorker.STRINGS[1], ConnectionWorker.STRINGS[2] + received);
					break;
				}
				Logger.debug();
			}

			// Reached either by stop() or by a receive error; both paths close the connection.
			if (this.stopped) {
				Logger.debug(ConnectionWorker.STRINGS[1], ConnectionWorker.STRINGS[18]
						+ connectionHandle.get());
			}

			closeConnection();
			return;
		}

		Logger.warn();
	}

	// Decodes the obfuscated string table
	static {
		// Builds STRINGS one entry per pass: each character is XORed with a key chosen by its
		// position mod 5, the result is interned and stored at slot, and stage moves slot on by
		// one, from -1 filling slot 0 up to stage 20 filling slot 21 and publishing the array.
		String[] decoded = new String[22];
		String encoded = "";
		int stage = -1;
		int slot = 0;
		decode: while (true) {
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos;
			int pending;
			if (length <= 1) {
				pos = 0;
				pending = 1;
			} else {
				pos = 0;
				pending = 0;
			}
			while (true) {
				if (pending != 0) {
					int keyIndex = pos;
					while (true) {
						char ch = chars[pos];
						int key;
						switch (keyIndex % 5) {
						case 0:
							key = 39;
							break;
						case 1:
							key = 48;
							break;
						case 2:
							key = 110;
							break;
						case 3:
							key = 104;
							break;
						default:
							key = 75;
							break;
						}
						chars[pos] = (char) (ch ^ key);
						keyIndex++;
						if (length != 0) {
							break;
						}
						pos = length;
					}
					pos = keyIndex;
					pending = 0;
					continue;
				}
				if (length <= pos) {
					String value = new String(chars).intern();
					switch (stage) {
					case 0:
						decoded[slot] = value;
						slot = 2;
						encoded = "";
						stage = 1;
						break;
					case 1:
						decoded[slot] = value;
						slot = 3;
						encoded = "";
						stage = 2;
						break;
					case 2:
						decoded[slot] = value;
						slot = 4;
						encoded = "";
						stage = 3;
						break;
					case 3:
						decoded[slot] = value;
						encoded = "";
						stage = 4;
						slot = 5;
						break;
					case 4:
						decoded[slot] = value;
						slot = 6;
						encoded = "";
						stage = 5;
						break;
					case 5:
						decoded[slot] = value;
						slot = 7;
						encoded = "";
						stage = 6;
						break;
					case 6:
						decoded[slot] = value;
						slot = 8;
						encoded = "";
						stage = 7;
						break;
					case 7:
						decoded[slot] = value;
						encoded = "";
						stage = 8;
						slot = 9;
						break;
					case 8:
						decoded[slot] = value;
						encoded = "";
						stage = 9;
						slot = 10;
						break;
					case 9:
						decoded[slot] = value;
						encoded = "";
						slot = 11;
						stage = 10;
						break;
					case 10:
						decoded[slot] = value;
						encoded = "";
						stage = 11;
						slot = 12;
						break;
					case 11:
						decoded[slot] = value;
						encoded = "";
						stage = 12;
						slot = 13;
						break;
					case 12:
						decoded[slot] = value;
						encoded = "";
						stage = 13;
						slot = 14;
						break;
					case 13:
						decoded[slot] = value;
						encoded = "";
						stage = 14;
						slot = 15;
						break;
					case 14:
						decoded[slot] = value;
						encoded = "";
						stage = 15;
						slot = 16;
						break;
					case 15:
						decoded[slot] = value;
						encoded = "";
						stage = 16;
						slot = 17;
						break;
					case 16:
						decoded[slot] = value;
						encoded = "";
						stage = 17;
						slot = 18;
						break;
					case 17:
						decoded[slot] = value;
						encoded = "";
						stage = 18;
						slot = 19;
						break;
					case 18:
						decoded[slot] = value;
						encoded = "";
						stage = 19;
						slot = 20;
						break;
					case 19:
						decoded[slot] = value;
						slot = 21;
						encoded = "";
						stage = 20;
						break;
					case 20:
						decoded[slot] = value;
						STRINGS = decoded;
						break decode;
					default:
						decoded[slot] = value;
						encoded = "";
						stage = 0;
						slot = 1;
						break;
					}
					break;
				}
				pending = 1;
			}
		}
	}
}
