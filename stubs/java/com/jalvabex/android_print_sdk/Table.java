// Stand-in for the jalvabex print SDK's Table: rows split by a separator and padded to column widths (in
// half-width characters; a CJK character counts two), printed as text lines.
package com.jalvabex.android_print_sdk;

import java.util.ArrayList;
import java.util.List;

public class Table {
    private final String separator;
    private final int[] widths;
    private final List<String> rows = new ArrayList<>();

    public Table(String title, String separator, int[] widths) {
        this.separator = separator;
        this.widths = widths;
        rows.add(title);
    }

    public void add(String row) {
        rows.add(row);
    }

    /** The table as the text lines it prints. */
    public String getTableText() {
        StringBuilder out = new StringBuilder();
        for (String row : rows) {
            String[] cells = row.split(separator);
            for (int i = 0; i < cells.length; i++) {
                String cell = cells[i].replace("\t", " ").trim();
                out.append(cell);
                if (i < widths.length && i < cells.length - 1)
                    for (int w = width(cell); w < widths[i]; w++) out.append(' ');
            }
            out.append('\n');
        }
        return out.toString();
    }

    private static int width(String s) {
        int w = 0;
        for (char c : s.toCharArray()) w += c < 0x80 ? 1 : 2;
        return w;
    }
}
