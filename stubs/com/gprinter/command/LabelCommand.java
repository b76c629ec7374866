/*
 * Stand-in for the Gprinter SDK's LabelCommand (com.gprinter.command), a builder of TSPL label
 * printer commands, from a printer library that no registry serves. Each add method builds a real
 * TSPL command text ("SIZE 40 mm,30 mm\r\n", "BITMAP ...", ...) as GB18030 bytes; getCommand hands
 * the whole command back for sending to the printer.
 */
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.nio.charset.Charset;
import java.util.Vector;

public class LabelCommand {

    private static final Charset CHARSET = Charset.forName("GB18030");

    private final Vector<Byte> command = new Vector<>();

    /**
     * Only FORWARD is here, whereas the SDK's DIRECTION also has BACKWARD (1).
     */
    public enum DIRECTION {
        FORWARD(0);

        private final int value;

        DIRECTION(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Only NORMAL is here, whereas the SDK's MIRROR also has a mirrored value (1).
     */
    public enum MIRROR {
        NORMAL(0);

        private final int value;

        MIRROR(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum RESPONSE_MODE {
        ON
    }

    /**
     * Only OVERWRITE is here, whereas the SDK's BITMAP_MODE also has OR (1) and XOR (2), the other
     * TSPL bitmap modes.
     */
    public enum BITMAP_MODE {
        OVERWRITE(0);

        private final int value;

        BITMAP_MODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Only F5 is here, whereas the SDK's FOOT also has F2 (0) for the other cash-drawer pin.
     */
    public enum FOOT {
        F5(1);

        private final int value;

        FOOT(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public LabelCommand() {
    }

    private void addText(String text) {
        for (byte b : text.getBytes(CHARSET)) {
            command.add(b);
        }
    }

    private void addBytes(byte[] bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    /**
     * SIZE：标签宽、高（毫米）
     */
    public void addSize(int width, int height) {
        addText("SIZE " + width + " mm," + height + " mm\r\n");
    }

    /**
     * GAP：两张标签间的间隙（毫米）
     */
    public void addGap(int gap) {
        addText("GAP " + gap + " mm,0 mm\r\n");
    }

    /**
     * DIRECTION：打印方向和镜像
     */
    public void addDirection(DIRECTION direction, MIRROR mirror) {
        addText("DIRECTION " + direction.getValue() + "," + mirror.getValue() + "\r\n");
    }

    /**
     * SET RESPONSE：打印完成后是否回传状态
     */
    public void addQueryPrinterStatus(RESPONSE_MODE mode) {
        addText("SET RESPONSE " + mode.name() + "\r\n");
    }

    /**
     * REFERENCE：坐标原点（点）
     */
    public void addReference(int x, int y) {
        addText("REFERENCE " + x + "," + y + "\r\n");
    }

    /**
     * SET TEAR：打印后走到撕纸位置
     */
    public void addTear(EscCommand.ENABLE enable) {
        addText("SET TEAR " + enable.name() + "\r\n");
    }

    /**
     * CLS：清除打印缓冲区
     */
    public void addCls() {
        addText("CLS\r\n");
    }

    /**
     * BITMAP：位图缩放到nWidth点宽后转成黑白点阵，每行按字节补齐；TSPL中位为0的点打印成黑色
     */
    public void addBitmap(int x, int y, BITMAP_MODE mode, int nWidth, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        int width = (nWidth + 7) / 8 * 8;
        int height = bitmap.getHeight() * width / bitmap.getWidth();
        Bitmap gray = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(gray);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true), 0, 0, new Paint());
        int widthBytes = width / 8;
        byte[] data = new byte[widthBytes * height];
        int[] pixels = new int[width];
        for (int row = 0; row < height; row++) {
            gray.getPixels(pixels, 0, width, 0, row, width, 1);
            for (int col = 0; col < width; col++) {
                int p = pixels[col];
                int luminance = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
                // 亮的点（白）置1，不打印
                if (luminance > 127 || Color.alpha(p) < 128) {
                    data[row * widthBytes + col / 8] |= (byte) (0x80 >> (col % 8));
                }
            }
        }
        addText("BITMAP " + x + "," + y + "," + widthBytes + "," + height + "," + mode.getValue() + ",");
        addBytes(data);
        addText("\r\n");
    }

    /**
     * PRINT：打印m份，每份n张
     */
    public void addPrint(int m, int n) {
        addText("PRINT " + m + "," + n + "\r\n");
    }

    /**
     * SOUND：蜂鸣器音量和时长
     */
    public void addSound(int level, int interval) {
        addText("SOUND " + level + "," + interval + "\r\n");
    }

    /**
     * CASHDRAWER：打开钱箱
     */
    public void addCashdrawer(FOOT foot, int t1, int t2) {
        addText("CASHDRAWER " + foot.getValue() + "," + t1 + "," + t2 + "\r\n");
    }

    /**
     * 取得全部命令字节
     */
    public Vector<Byte> getCommand() {
        return command;
    }
}
