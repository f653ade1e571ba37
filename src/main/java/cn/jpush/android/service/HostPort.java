/*
 * Parses a "host:port" address into an IPv4 host and a numeric port, rejecting malformed input
 * with an Exception whose message comes from the class's string table. The constructor is the only
 * writer of host and port, and toString() joins them back together.
 */
package cn.jpush.android.service;

final class HostPort {
    /**
     * Built once by the static block; entries 0 to 3 are used as the exception messages in the
     * constructor.
     */
    private static final String[] STRINGS;
    String host;
    int port;

    // Decodes the obfuscated string table
    static {
        // Fills the four slots in order: stage -1 stores slot 0 and stage 2 stores slot 3, then
        // publishes the array; each character is XORed with a key cycled by its position mod 5.
        String[] decoded = new String[4];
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
                                key = 83;
                                break;
                            case 1:
                                key = 124;
                                break;
                            case 2:
                                key = 12;
                                break;
                            case 3:
                                key = 92;
                                break;
                            default:
                                key = 125;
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
                            encoded = "";
                            slot = 2;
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

    public HostPort(final String address) throws Exception {
        final int index = address.indexOf(58);
        if (index == -1) {
            throw new Exception(STRINGS[3]);
        }
        this.host = address.substring(0, index);
        // The host must pass SisInfo.isValidIPV4, so a host name such as a DNS name is rejected
        // here.
        if (!SisInfo.isValidIPV4(this.host)) {
            throw new Exception((STRINGS[2] + this.host));
        }
        final String portText = address.substring(index + 1);
        // A NumberFormatException is rethrown as a plain Exception whose message includes the bad
        // port text.
        try {
            this.port = Integer.parseInt(portText);
        } catch (Exception ex) {
            throw new Exception(STRINGS[1] + portText);
        }
        // A port of zero is rejected after parsing succeeds.
        if (this.port == 0) {
            throw new Exception(STRINGS[0]);
        }
    }

    @Override
    public final String toString() {
        return this.host + "" + this.port;
    }
}
