// Stand-in for the jalvabex print SDK's BluetoothPrinter: a recording printer. Every command goes into `commands`
// (name and arguments, in order); text (GBK), raw bytes and images go into `sent` as the bytes a printer would get.
// Status replies are what tests queue with reply(); with none it answers as a ready printer (status 0).
package com.jalvabex.android_print_sdk.bluetooth;

import android.graphics.Bitmap;

import com.jalvabex.android_print_sdk.Barcode;
import com.jalvabex.android_print_sdk.PrinterType;
import com.jalvabex.android_print_sdk.Table;
import com.jalvabex.android_print_sdk.util.bluetoothUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class BluetoothPrinter {
    public final List<String> commands = new ArrayList<>();
    public final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    /**
     * getCurrentPrintType returns this field, M31 unless a test changes it, instead of asking a
     * printer.
     */
    public PrinterType printerType = PrinterType.M31;
    /**
     * isPrintOK returns this flag as a test sets it; no printer state is read.
     */
    public boolean printOK = true;
    private final Deque<Byte> replies = new ArrayDeque<>();

    private void log(String name, Object... args) {
        StringBuilder s = new StringBuilder(name);
        for (Object a : args) s.append(' ').append(a instanceof Bitmap
                ? ((Bitmap) a).getWidth() + "x" + ((Bitmap) a).getHeight() : a);
        commands.add(s.toString());
    }

    private void send(byte[] bytes) {
        sent.write(bytes, 0, bytes.length);
    }

    /** Stand-in hook: bytes the printer will answer with. */
    public synchronized void reply(byte... bytes) {
        for (byte b : bytes) replies.add(b);
    }

    /** Stand-in read-back: the text sent by printText and printTable. */
    public String getPrintedText() {
        StringBuilder s = new StringBuilder();
        for (String c : commands) if (c.startsWith("printText ")) s.append(c.substring(10));
        return s.toString();
    }

    public void init() { log("init"); }
    public void setPrinter(int command) { log("setPrinter", command); }
    public void setPrinter(int command, int value) { log("setPrinter", command, value); }
    public void setCharacterMultiple(int width, int height) { log("setCharacterMultiple", width, height); }
    public void setLeftMargin(int nL, int nH) { log("setLeftMargin", nL, nH); }
    public PrinterType getCurrentPrintType() { return printerType; }
    public void cutPaper() { log("cutPaper"); }

    public void printText(String text) {
        log("printText", text);
        send(text.getBytes(Charset.forName("GBK")));
    }

    public void printByteData(byte[] data) {
        log("printByteData", data.length);
        send(data);
    }

    public void printImage(Bitmap bitmap) {
        log("printImage", bitmap);
        send(bluetoothUtils.bitmap2PrinterBytes(bitmap, 0));
    }

    public void printImageDot(Bitmap bitmap, int mode, int left) {
        log("printImageDot", bitmap, mode, left);
        send(bluetoothUtils.bitmap2PrinterBytesDot(bitmap, mode, left));
    }

    public void printTable(Table table) {
        String text = table.getTableText();
        commands.add("printText " + text);
        send(text.getBytes(Charset.forName("GBK")));
    }

    /**
     * Barcodes are only recorded in commands; unlike text, raw bytes and images, nothing is added
     * to sent.
     */
    public void printBarCode(Barcode barcode) { log("printBarCode", barcode); }

    public void setAutoReceiveData(boolean auto) { log("setAutoReceiveData", auto); }

    /** All bytes answered so far (empty if none). */
    public synchronized byte[] receive() {
        byte[] out = new byte[replies.size()];
        for (int i = 0; i < out.length; i++) out[i] = replies.poll();
        return out;
    }

    /** One status byte: the next queued reply, else 0 (ready). */
    public synchronized byte getData(int timeout) {
        // The timeout is ignored: nothing is read from a device, so with no queued reply this
        // returns 0 at once.
        Byte b = replies.poll();
        return b == null ? 0 : b;
    }

    public byte getData(int timeout, byte[] command) {
        if (command != null) printByteData(command);
        return getData(timeout);
    }

    public boolean isPrintOK() { return printOK; }

    // ---- label commands ----
    public void setPage(int width, int height) { log("setPage", width, height); }
    /**
     * Like setPage above and the label calls below, this only records the call; no bytes reach
     * sent.
     */
    public void drawLine(int width, int x1, int y1, int x2, int y2) { log("drawLine", width, x1, y1, x2, y2); }

    public void drawText(int bold, int size, int rotate, int x, int y, String text) {
        log("drawText", bold, size, rotate, x, y, text);
    }

    public void drawText(int x, int y, int width, int height, String text, int fontSize, int bold, int rotate,
                         boolean reverse, boolean underline) {
        log("drawText", x, y, width, height, text, fontSize, bold, rotate, reverse, underline);
    }

    public void drawGraphic(int x, int y, int width, int height, Bitmap bitmap) { log("drawGraphic", x, y, width, height, bitmap); }

    public void drawBarcode(int narrow, int type, int height, int x, int y, String text) {
        log("drawBarcode", narrow, type, height, x, y, text);
    }

    public void drawQrCode(int x, int y, int mode, int ecc, String text, int size) { log("drawQrCode", x, y, mode, ecc, text, size); }
    public void drawWatermarkText(String text, int x, int y, int color) { log("drawWatermarkText", text, x, y, color); }
    public void inverse(int x, int y, int width, int height, int type) { log("inverse", x, y, width, height, type); }
    public void labelPrint(int rotate, int copies) { log("labelPrint", rotate, copies); }
}
