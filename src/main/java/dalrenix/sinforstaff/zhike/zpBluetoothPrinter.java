/*
 * Opens one Bluetooth serial (RFCOMM) connection to a printer and queries printer status in
 * several device-specific reply formats. Connect runs Connected, then Open to get the socket and
 * streams, then checks the printer's two-byte reply in PrinterAuth, and only then stores
 * print-type preferences. Once connected, Write and Print push raw bytes to the output stream.
 * Each Get...Status method writes a query, then polls the input stream with its own timeout and
 * reply format. The socket and streams are static, so every instance shares one connection, and
 * any read or write needs a successful Open first.
 */
package dalrenix.sinforstaff.zhike;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import dalrenix.sinforstaff.utils.SPUtils;

public class zpBluetoothPrinter {
    private Context context;
    Handler handler;

    /**
     * These are static, so a second instance reuses and overwrites the same adapter, socket and
     * streams; until Open succeeds the streams stay null and Write or Read throw
     * NullPointerException rather than returning false.
     */
    private static BluetoothDevice myDevice = null;
    private static BluetoothAdapter myBluetoothAdapter = null;
    private static BluetoothSocket mySocket = null;
    private static OutputStream myOutStream = null;
    private static InputStream myInStream = null;
    private static byte temp = (byte) 0xff;
    private UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"); // the Bluetooth serial port profile's own UUID, which the protocol needs

    /**
     * The handler only receives message 100 at the start of each Connected(mac) call.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public zpBluetoothPrinter(Context c) {
        context = c;
    }

    /**
     * Stores print-type preferences before connecting; the result depends only on Connected(mac).
     */
    public boolean Connected(String mac, String code) {
        try {
            // Takes the single character at index 5 of code. A null code or one shorter than six
            // characters throws here, the empty catch swallows it, and no preferences are written.
            String printtype = code.substring(5, 6);

            if (printtype.equals("")) {
                SPUtils.put(context, "PRINTTYPE", "5");
                SPUtils.put(context, "DELAYTIME", "0");
                SPUtils.put(context, "REPRINT", "0");
            } else if (printtype.equals("")) {
                SPUtils.put(context, "PRINTTYPE", "1");
                SPUtils.put(context, "DELAYTIME", "0");
                SPUtils.put(context, "REPRINT", "0");
            } else if (printtype.equals("")) {
                SPUtils.put(context, "PRINTTYPE", "3");
                SPUtils.put(context, "DELAYTIME", "0");
                SPUtils.put(context, "REPRINT", "1");
            } else if (printtype.equals("")) {
                SPUtils.put(context, "PRINTTYPE", "0");
                SPUtils.put(context, "DELAYTIME", "0");
                SPUtils.put(context, "REPRINT", "0");
            } else if (printtype.equals("")) {
                SPUtils.put(context, "PRINTTYPE", "4");
                SPUtils.put(context, "DELAYTIME", "0");
                SPUtils.put(context, "REPRINT", "0");
            } else if (printtype.equals("")) {
                SPUtils.put(context, "PRINTTYPE", "2");
                SPUtils.put(context, "DELAYTIME", "0");
                SPUtils.put(context, "REPRINT", "0");
            } else if (printtype.equals("")) {
                SPUtils.put(context, "PRINTTYPE", "6");
                SPUtils.put(context, "DELAYTIME", "0");
                SPUtils.put(context, "REPRINT", "0");
            }
        } catch (Exception ex) {

        }
        // Runs whether or not the preference block succeeded.
        return Connected(mac);
    }

    /**
     * Returns true only if a non-empty MAC yields a device and Open connects to it.
     */
    public boolean Connected(String mac) {
        // Sent before any validation, so the handler gets message 100 even when the call then
        // fails.
        if (handler != null) {
            handler.obtainMessage(100).sendToTarget();
        }

        if ((mac == null) || (mac.equals(String.valueOf("")))) {
            return false;
        }

        myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (myBluetoothAdapter == null) {
            return false;
        }
        // getRemoteDevice throws IllegalArgumentException for a malformed address, and this method
        // does not catch it; Connect does.
        myDevice = myBluetoothAdapter.getRemoteDevice(mac);

        if (myDevice == null) {
            return false;
        }

        if (Open(myBluetoothAdapter, myDevice)) {
            return true;
        }
        return false;
    }

    /**
     * Unlike Connected(mac, code), this stores the print-type preferences only after the socket is
     * open and PrinterAuth accepts the reply, and it returns true even when no branch matches.
     */
    public boolean Connect(String mac, String code) {
        try {
            boolean isOpen = Connected(mac);
            if (isOpen == true) {
                // A printer that connects but fails the two-byte check is reported as not
                // connected, and its socket is left open.
                isOpen = PrinterAuth();
            }
            if (isOpen) {
                String printtype = code.substring(5, 6);
                if (printtype.equals("")) {
                    SPUtils.put(context, "PRINTTYPE", "5");
                    SPUtils.put(context, "DELAYTIME", "0");
                    SPUtils.put(context, "REPRINT", "0");
                } else if (printtype.equals("")) {
                    SPUtils.put(context, "PRINTTYPE", "1");
                    SPUtils.put(context, "DELAYTIME", "0");
                    SPUtils.put(context, "REPRINT", "0");
                } else if (printtype.equals("")) {
                    SPUtils.put(context, "PRINTTYPE", "3");
                    SPUtils.put(context, "DELAYTIME", "0");
                    SPUtils.put(context, "REPRINT", "1");
                } else if (printtype.equals("")) {
                    SPUtils.put(context, "PRINTTYPE", "0");
                    SPUtils.put(context, "DELAYTIME", "0");
                    SPUtils.put(context, "REPRINT", "0");
                } else if (printtype.equals("")) {
                    SPUtils.put(context, "PRINTTYPE", "4");
                    SPUtils.put(context, "DELAYTIME", "0");
                    SPUtils.put(context, "REPRINT", "0");
                } else if (printtype.equals("")) {
                    SPUtils.put(context, "PRINTTYPE", "2");
                    SPUtils.put(context, "DELAYTIME", "0");
                    SPUtils.put(context, "REPRINT", "0");
                } else if (printtype.equals("")) {
                    SPUtils.put(context, "PRINTTYPE", "6");
                    SPUtils.put(context, "DELAYTIME", "0");
                    SPUtils.put(context, "REPRINT", "0");
                }
                return true;
            } else {
                return false;
            }
        } catch (Exception ex){
            // Reached on any exception, such as a short or null code or an invalid MAC, so every
            // such failure closes the socket and shows the not-our-printer message.
            try {
                Disconnect();
            } catch (Exception es) {
            }
            // Toast needs a thread with a Looper, so the message is posted to the main thread
            // because this method may run on a worker thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "非本公司打印机，无法使用!", Toast.LENGTH_SHORT).show();
                }
            });
        }
        return false;
    }

    /**
     * Overwrites the static adapter and device, and sets the socket and both streams only on
     * success; a failure partway leaves the earlier values in place.
     */
    private boolean Open(BluetoothAdapter mBluetoothAdapter, BluetoothDevice mDevice) {
        myBluetoothAdapter = mBluetoothAdapter;
        myDevice = mDevice;
        if (!myBluetoothAdapter.isEnabled()) {
            return false;
        }
        // Android advises cancelling discovery before connecting because an ongoing scan slows the
        // connection.
        myBluetoothAdapter.cancelDiscovery();
        try {
            mySocket = myDevice.createRfcommSocketToServiceRecord(SPP_UUID);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        try {
            // connect() blocks until the link is up or fails.
            mySocket.connect();
        } catch (IOException e) {
            return false;
        }
        // If either stream cannot be obtained, the socket is closed so no half-open connection
        // remains.
        try {
            myOutStream = mySocket.getOutputStream();
        } catch (IOException e) {
            try {
                mySocket.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return false;
        }
        try {
            myInStream = mySocket.getInputStream();
        } catch (IOException e) {
            try {
                mySocket.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return false;
        }
        // Adds a fixed 100 ms pause before the caller's first write; an interrupt only shortens
        // it.
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {

        }
        return true;
    }

    /**
     * Closes only the socket and ignores IOException; the static stream fields keep their old
     * values.
     */
    public void Close() {
        try {
            if (mySocket != null) {
                mySocket.close();
            }
        } catch (IOException ex) {

        }
    }

    public void Disconnect() {
        Close();
    }

    /**
     * Writes without flushing, unlike Write(byte[]).
     */
    public boolean Print(String msg) {
        try {
            byte[] byteArr = msg.getBytes("");
            myOutStream.write(byteArr, 0, byteArr.length);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Flushes after writing so the command leaves at once; returns false only on IOException.
     */
    public boolean Write(byte[] cmd) {
        try {
            myOutStream.write(cmd);
            myOutStream.flush();
        } catch (IOException ex) {
            return false;
        }
        return true;
    }

    /**
     * Sends the first len bytes of cmd without a flush.
     */
    public boolean Write(byte[] cmd, int len) {
        try {
            myOutStream.write(cmd, 0, len);
        } catch (IOException ex) {
            return false;
        }
        return true;
    }

    /**
     * Returns whatever is buffered, or an empty array if nothing arrives in time, or null if an
     * IOException occurs before allocation.
     */
    public byte[] Read() {
        byte[] rlt = null;
        try {
            int n = myInStream.available();
            int t = 15;
            // Polls up to 15 times at 100 ms, so it waits about 1.5 s at most for the first byte.
            while ((n <= 0) && ((t--) > 0)) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                n = myInStream.available();
            }
            // Reads only the bytes available at this moment, so a reply still arriving is split,
            // and its later bytes are left for the next read.
            rlt = new byte[n];
            myInStream.read(rlt);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rlt;
    }

    /**
     * Returns 1 if the status byte is 50, 2 if it is 86, 0 for any other byte or for no reply, and
     * -1 on I/O error or interrupt.
     */
    private byte AiYinRead() {
        byte s = 0;
        byte r = 0;

        try {

            Write(new byte[]{});
            Thread.sleep(200);
            int t = 600;
            boolean isC = false;

            // After the 200 ms pause, up to 600 polls 10 ms apart give roughly 6 s for a reply.
            while (t > 0) {
                if (myInStream.available() > 0) {

                    byte[] tmp = new byte[myInStream.available()];
                    int count = myInStream.read(tmp);
                    // With several bytes, the first one that is not 79, 77 or 0 is the status; a
                    // chunk made only of those bytes keeps the loop polling.
                    if (count > 1) {
                        // skip 'O', 'M' and zero bytes to find the status byte
                        for (int i = 0; i < count; i++) {
                            if ((tmp[i] != 79) && (tmp[i] != 77) && (tmp[i] != 0)) {
                                s = tmp[i];
                                isC = true;
                                break;
                            }
                        }
                        if (isC) {
                            break;
                        }
                    } else if (count == 1) {
                        // A single byte is taken as the status whenever it is non-zero, even if it
                        // is 79 or 77.
                        if (tmp[0] != 0) {
                            s = tmp[0];
                            break;
                        }
                    }
                }
                t--;
                Thread.sleep(10);
            }

        } catch (IOException e3) {
            e3.printStackTrace();
            return -1;
        } catch (InterruptedException e1) {
            e1.printStackTrace();
            return -1;
        }

        if (s == 50) {
            r = 0x01;
        } else if (s == 86) {
            r = 0x02;
        } else {
            r = 0;
        }

        return r;
    }

    /**
     * Waits until at least length bytes are buffered, then reads exactly length; returns false on
     * timeout, IOException or interrupt.
     */
    private static boolean Read(byte[] buffer, int length, int timeout) {
        int n = 0;
        // Polls every 5 ms, so timeout 8000 gives 1600 polls, about 8 s.
        int t = timeout / 5;
        while (n < t) {
            int len = 0;
            try {
                len = myInStream.available();
            } catch (IOException e) {
                return false;
            }
            if (len >= length) {
                try {
                    myInStream.read(buffer, 0, length);
                    return true;
                } catch (IOException e) {
                    return false;
                }
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return false;
            }
            n++;
        }
        return false;
    }

    /**
     * Returns -1 unless the 4-byte reply has 29, -103 and -1 at positions 0, 1 and 3.
     */
    public int GetZKStatus() {
        Write(new byte[]{}, 4);
        byte[] buffer = new byte[4];
        if (Read(buffer, 4, 8000) == false) {
            return -1;
        }
        if (buffer[0] != 29) {
            return -1;
        }
        if (buffer[1] != -103) {
            return -1;
        }
        if (buffer[3] != -1) {
            return -1;
        }
        // Bit 0x02 is checked first, so a status byte of 0x03 returns 2, not 1.
        byte b = buffer[2];
        if ((b & 0x02) > 0) {
            return 2;
        }
        if ((b & 0x01) > 0) {
            return 1;
        }
        return 0;
    }

    /**
     * Returns the AiYinRead result widened to int (0, 1, 2 or -1), or -1 if this method's own I/O
     * fails.
     */
    public int GetAYStatus() {
        try {
            Write(new byte[]{});
            Thread.sleep(200);
            // Sends a second command, 200 ms after the first, before the status read.
            byte by = AiYinRead();
            if (by == 0) {
                // On a 0 result, waits up to 300 polls of 10 ms for two more bytes and discards
                // them; only if none arrive is the status read again.
                int t = 300;
                byte[] tmp = new byte[2];
                while (t > 0) {
                    if (myInStream.available() >= 2) {
                        myInStream.read(tmp, 0, 2);
                        break;
                    }
                    t--;
                    Thread.sleep(10);
                }
                if (t <= 0) {
                    by = AiYinRead();
                }
            }
            // Any non-zero result, including -1, sends one more command before returning.
            if (by != 0) {
                Write(new byte[]{});
            }
            return by;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns -1 if the 4-byte reply does not arrive within about 8 s.
     */
    public int GetXBYStatus() {
        Write(new byte[]{});
        byte[] rlt = new byte[4];
        if (Read(rlt, 4, 8000) == false) {
            return -1;
        }
        // Paper-out needs both bits 0x0C, so a third byte of 0x04 counts as not out.
        boolean paperOut = ((rlt[2] & 0x0C) == 0x0C);
        boolean coverOpen = ((rlt[0] & 0x20) == 0x20);
        // Cover-open wins over paper-out, so a reply with both conditions returns 2.
        return coverOpen ? 2 : (paperOut ? 1 : 0);
    }

    /**
     * Unlike the other status queries, a timeout returns 0 here, the same value as a normal reply.
     */
    public int GetHYStatus() {
        Write(new byte[]{});
        byte[] rlt = new byte[1];
        if (Read(rlt, 1, 8000) == false) {
            return 0;
        }
        String code = ByteToHex(rlt);
        int r = 0;
        switch (code) {
            case "02":
                r = 1;
                break;
            case "04":
                r = 2;
                break;
            default:
                r = 0;
        }
        Log.i("", code);
        return r;
    }

    /**
     * Concatenates each byte formatted by String.format; GetHYStatus compares the result with "02"
     * and "04".
     */
    private static String ByteToHex(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length);
        for (byte aB : b) {
            sb.append(String.format("", aB));
        }
        return sb.toString();
    }

    /**
     * Returns 0 when the write fails, no reply arrives, the reply is empty, or an unmatched code
     * comes back.
     */
    public int GetVTRStatus() {
        int s = 0;
        try {
            // drain any pending input before querying
            Read();
            // Read() also waits up to 1.5 s for a reply, so the 200 ms here only delays the start
            // of that wait.
            if (Write(new byte[]{})) {
                Thread.sleep(200);
                byte[] rlt = Read();
                if (rlt != null) {
                    if (rlt.length > 0) {
                        String text = ByteToString(rlt);
                        // Keeps the first two bytes as hex; the reply 0x45 0x52 0x52 becomes
                        // "455252", then "4552".
                        if (text.length() > 4) text = text.substring(0, 4);
                        switch (text) {
                            case "":
                                s = 1;
                                break;
                            // Both codes map to -1, so a one-byte reply 0x52 ("52") counts the
                            // same as the two-byte "4552".
                            case "4552":
                            case "52":
                                s = -1;
                                break;
                            default:
                                s = 0;
                                break;
                        }
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


        return s;
    }

    /**
     * Each byte becomes two uppercase hex digits, with zero-padding, so {0x05, 0xAB} gives "05AB".
     */
    private String ByteToString(byte[] b) {
        if (b == null) {
            throw new IllegalArgumentException(
                    "Argument b ( byte array ) is null! ");
        }
        String str = "";
        for (int i = 0; i < b.length; i++) {
            String temp = Integer.toHexString(b[i] & 0xff);
            if (temp.length() == 1) {
                temp = "0" + temp;
            }
            str = str + temp;
        }
        return str.toUpperCase();
    }

    /**
     * 本公司的打印机判断
     */
    public boolean PrinterAuth() {
        // Accepts the printer only if it answers within about 8 s with exactly two bytes, 0x58
        // then 0x46.
        Write(new byte[]{});
        byte[] rlt = new byte[2];
        if (Read(rlt, 2, 8000) == false) {
            return false;
        }
        // Hex is unpadded here, which works because both expected values already have two digits.
        String text = Integer.toHexString(rlt[0] & 0xff);
        String text2 = Integer.toHexString(rlt[1] & 0xff);
        Log.i("=+=+===========", text);
        Log.i("=+=+===========", text2);
        if (TextUtils.equals(text, "58") && TextUtils.equals(text2, "46")) {
            return true;
        }

        return false;
    }

}
