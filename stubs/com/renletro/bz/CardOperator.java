/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 * SIM files are reached with the GSM 11.11 commands (class A0): SELECT, GET RESPONSE, READ/UPDATE
 * BINARY, READ/UPDATE RECORD. Operator-specific card issuing (keys, personalisation scripts) is
 * not known to this stand-in and answers "-1".
 */
package com.renletro.bz;

/** Reads and writes a SIM card through a CardReader. Text results are "-1" on failure. */
public class CardOperator {

    private static final String FAIL = "-1";
    private static final int MF = 0x3F00;
    private static final int DF_GSM = 0x7F20;
    private static final int DF_TELECOM = 0x7F10;
    private static final int EF_ICCID = 0x2FE2;
    private static final int EF_IMSI = 0x6F07;
    private static final int EF_MSISDN = 0x6F40;
    private static final int EF_SMSP = 0x6F42;
    private static final int EF_2F99 = 0x2F99;

    private final CardReader reader;

    public CardOperator(CardReader reader) {
        this.reader = reader;
    }

    // ---- reads ----

    /** ICCID digits, or "-1". */
    public String readIccid() {
        byte[] raw = readFile(EF_ICCID, 10, MF);
        return raw == null ? FAIL : swappedDigits(raw, 0, raw.length);
    }

    /** The card's serial number: its ICCID. */
    public String queryUsimNo() {
        return readIccid();
    }

    /** IMSI digits, or "-1" (a blank card has none). */
    public String readImsi() {
        byte[] raw = readFile(EF_IMSI, 9, MF, DF_GSM);
        if (raw == null || raw.length < 2 || (raw[0] & 0xFF) == 0xFF || (raw[0] & 0xFF) == 0) {
            return FAIL;
        }
        int len = Math.min(raw[0] & 0xFF, raw.length - 1);
        // first digit sits in the high nibble of byte 1; its low nibble is the parity / type
        String digits = ((raw[1] >> 4) & 0x0F) <= 9 ? String.valueOf((raw[1] >> 4) & 0x0F) : "";
        digits += swappedDigits(raw, 2, len - 1);
        return digits.isEmpty() ? FAIL : digits;
    }

    public String queryImsi() {
        return readImsi();
    }

    /** First MSISDN record's number, or "-1". */
    public String queryPhoneNumber() {
        byte[] rec = readFirstRecord(EF_MSISDN);
        if (rec == null || rec.length < 14) {
            return FAIL;
        }
        String number = bcdNumber(rec, rec.length - 14);
        return number.isEmpty() ? FAIL : number;
    }

    /** SMS service centre number of the first SMSP record, or "-1". */
    public String readMsgNumber() {
        byte[] rec = readFirstRecord(EF_SMSP);
        if (rec == null || rec.length < 28) {
            return FAIL;
        }
        String number = bcdNumber(rec, rec.length - 15);
        return number.isEmpty() ? FAIL : number;
    }

    /** Hex of the whole of EF 2F99, or "-1". */
    public String read2F99() {
        byte[] info = selectPath(MF, EF_2F99);
        int size = fileSize(info);
        if (size <= 0) {
            return FAIL;
        }
        byte[] raw = readBinary(Math.min(size, 255));
        return raw == null ? FAIL : com.renletro.hex.HexConverter.toHexString(raw, 0, 0, raw.length);
    }

    /** A bank card's number needs the payment application, which this reader does not drive. */
    public String readBankCardNum() {
        return FAIL;
    }

    /** The card's serial number: its ICCID. */
    public String readMobileIcCardSn() {
        return readIccid();
    }

    /** "ICCID|IMSI", or "-1" when either cannot be read. */
    public String readMobileCardInfo() {
        return join(readIccid(), readImsi());
    }

    /** "ICCID|IMSI|SMS centre|MSISDN", or "-1" when any cannot be read. */
    public String readAllInfo() {
        return join(readIccid(), readImsi(), readMsgNumber(), queryPhoneNumber());
    }

    /** "ICCID|IMSI", for cards without the telecom files. */
    public String readAllInfoFallback() {
        return join(readIccid(), readImsi());
    }

    /** The ICCID alone. */
    public String readAllInfoLastFallback() {
        return readIccid();
    }

    // ---- writes ----

    /** 1 when the IMSI was written, 0 otherwise (an IMSI is 6 to 15 digits). */
    public int writeImsi(String imsi) {
        if (imsi == null || !imsi.matches("\\d{6,15}") || selectPath(MF, DF_GSM, EF_IMSI) == null) {
            return 0;
        }
        byte[] raw = new byte[9];
        java.util.Arrays.fill(raw, (byte) 0xFF);
        int n = imsi.length();
        raw[0] = (byte) ((n + 2) / 2);
        raw[1] = (byte) (((imsi.charAt(0) - '0') << 4) | (n % 2 == 1 ? 0x09 : 0x01));
        for (int i = 1, b = 2; i < n; i += 2, b++) {
            int lo = imsi.charAt(i) - '0';
            int hi = i + 1 < n ? imsi.charAt(i + 1) - '0' : 0x0F;
            raw[b] = (byte) ((hi << 4) | lo);
        }
        return updateBinary(raw) ? 1 : 0;
    }

    /** 1 when the SMS centre number was written into SMSP record index+1, 0 otherwise. */
    public int writeMsgNumber(String number, byte index) {
        if (number == null || !number.matches("\\+?\\d{1,20}")) {
            return 0;
        }
        byte[] info = selectPath(MF, DF_TELECOM, EF_SMSP);
        int recLen = recordLength(info);
        if (recLen < 28) {
            return 0;
        }
        int record = (index & 0xFF) + 1;
        byte[] rec = readRecord(record, recLen);
        if (rec == null || rec.length != recLen) {
            return 0;
        }
        boolean international = number.startsWith("+");
        String digits = international ? number.substring(1) : number;
        int at = recLen - 15;
        java.util.Arrays.fill(rec, at, at + 12, (byte) 0xFF);
        rec[at] = (byte) (1 + (digits.length() + 1) / 2);
        rec[at + 1] = (byte) (international ? 0x91 : 0x81);
        for (int i = 0, b = at + 2; i < digits.length(); i += 2, b++) {
            int lo = digits.charAt(i) - '0';
            int hi = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0x0F;
            rec[b] = (byte) ((hi << 4) | lo);
        }
        // parameter indicators: bit 2 clear = service centre address present
        rec[recLen - 28] &= (byte) ~0x02;
        return updateRecord(record, rec) ? 1 : 0;
    }

    /** Operator card issuing with its own keys and scripts: not known here. */
    public String writeMobileCard(String data) {
        return FAIL;
    }

    /** Operator card issuing with its own keys and scripts: not known here. */
    public String writeMobileCardSichuan(String imsi) {
        return FAIL;
    }

    /** Operator card issuing with its own keys and scripts: not known here. */
    public String writeScaleCard(String userId, String password, String imsi, String toSend) {
        return FAIL;
    }

    /** Operator card issuing with its own keys and scripts: not known here. */
    public String writeTcCard(String ki) {
        return FAIL;
    }

    // ---- APDUs ----

    private byte[] send(int... apdu) {
        byte[] a = new byte[apdu.length];
        for (int i = 0; i < a.length; i++) {
            a[i] = (byte) apdu[i];
        }
        return reader.transmitCard(a);
    }

    private byte[] send(byte[] apdu) {
        return reader.transmitCard(apdu);
    }

    private static int sw(byte[] r) {
        return r == null || r.length < 2 ? -1 : ((r[r.length - 2] & 0xFF) << 8) | (r[r.length - 1] & 0xFF);
    }

    private static byte[] body(byte[] r) {
        byte[] b = new byte[r.length - 2];
        System.arraycopy(r, 0, b, 0, b.length);
        return b;
    }

    /** SELECT one file; the file's information (GET RESPONSE), or null. */
    private byte[] select(int fid) {
        byte[] r = send(0xA0, 0xA4, 0, 0, 2, fid >> 8, fid & 0xFF);
        int s = sw(r);
        if (s >= 0 && (s >> 8) == 0x9F) {
            byte[] g = send(0xA0, 0xC0, 0, 0, s & 0xFF);
            return sw(g) == 0x9000 ? body(g) : null;
        }
        return s == 0x9000 ? body(r) : null;
    }

    private byte[] selectPath(int... fids) {
        byte[] info = null;
        for (int fid : fids) {
            info = select(fid);
            if (info == null) {
                return null;
            }
        }
        return info;
    }

    private byte[] readFile(int ef, int length, int... path) {
        int[] full = java.util.Arrays.copyOf(path, path.length + 1);
        full[path.length] = ef;
        return selectPath(full) == null ? null : readBinary(length);
    }

    private byte[] readFirstRecord(int ef) {
        byte[] info = selectPath(MF, DF_TELECOM, ef);
        int recLen = recordLength(info);
        return recLen <= 0 ? null : readRecord(1, recLen);
    }

    private byte[] readBinary(int length) {
        byte[] r = send(0xA0, 0xB0, 0, 0, length);
        return sw(r) == 0x9000 ? body(r) : null;
    }

    private boolean updateBinary(byte[] data) {
        return sw(send(apdu((byte) 0xD6, 0, 0, data))) == 0x9000;
    }

    private byte[] readRecord(int record, int length) {
        byte[] r = send(0xA0, 0xB2, record, 4, length);
        return sw(r) == 0x9000 ? body(r) : null;
    }

    private boolean updateRecord(int record, byte[] data) {
        return sw(send(apdu((byte) 0xDC, record, 4, data))) == 0x9000;
    }

    private static byte[] apdu(byte ins, int p1, int p2, byte[] data) {
        byte[] a = new byte[5 + data.length];
        a[0] = (byte) 0xA0;
        a[1] = ins;
        a[2] = (byte) p1;
        a[3] = (byte) p2;
        a[4] = (byte) data.length;
        System.arraycopy(data, 0, a, 5, data.length);
        return a;
    }

    /** Record length of a linear fixed EF from its SELECT information (byte 14). */
    private static int recordLength(byte[] info) {
        return info == null || info.length < 15 ? -1 : info[14] & 0xFF;
    }

    /** File size of an EF from its SELECT information (bytes 2..3). */
    private static int fileSize(byte[] info) {
        return info == null || info.length < 4 ? -1 : ((info[2] & 0xFF) << 8) | (info[3] & 0xFF);
    }

    /** Digits stored low nibble first, stopping at the first filler (F). */
    private static String swappedDigits(byte[] raw, int offset, int length) {
        StringBuilder sb = new StringBuilder();
        int end = Math.min(raw.length, offset + length);
        for (int i = offset; i < end; i++) {
            int lo = raw[i] & 0x0F;
            int hi = (raw[i] >> 4) & 0x0F;
            if (lo > 9) {
                break;
            }
            sb.append(lo);
            if (hi > 9) {
                break;
            }
            sb.append(hi);
        }
        return sb.toString();
    }

    /** [length][TON/NPI][BCD digits] at offset; "+" in front of an international number. */
    private static String bcdNumber(byte[] rec, int offset) {
        int len = rec[offset] & 0xFF;
        if (len == 0xFF || len < 2 || offset + 1 + len > rec.length) {
            return "";
        }
        String digits = swappedDigits(rec, offset + 2, len - 1);
        return ((rec[offset + 1] & 0x70) == 0x10 && !digits.isEmpty() ? "+" : "") + digits;
    }

    private static String join(String... parts) {
        for (String p : parts) {
            if (FAIL.equals(p)) {
                return FAIL;
            }
        }
        return String.join("|", parts);
    }
}
