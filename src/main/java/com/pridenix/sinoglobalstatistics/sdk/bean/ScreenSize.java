package com.pridenix.sinoglobalstatistics.sdk.bean;

/**
 * 屏幕尺寸bean，字符串形式为"宽x高"
 */

public class ScreenSize {

    private int height;
    private int width;

    /**
     * 从{@link #toString()}的形式读回屏幕尺寸
     */
    public static ScreenSize parseScreenSize(String screenSize) {
        String[] size = screenSize.split("x");
        ScreenSize parsed = new ScreenSize();
        parsed.setWidth(Integer.parseInt(size[0]));
        parsed.setHeight(Integer.parseInt(size[1]));
        return parsed;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }

}
