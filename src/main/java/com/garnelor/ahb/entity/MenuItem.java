/*
 * Holds one menu entry with public fields that callers may set directly, plus getters and a setter
 * for img.
 */
package com.garnelor.ahb.entity;

public class MenuItem {
    public String name;
    public String enableFlag;
    /**
     * An int rather than text; the only field with a setter.
     */
    public int img;
    public String customerId;
    /**
     * Starts at 0 explicitly; toString leaves it out.
     */
    public int count=0;

    public String getName() {
        return name;
    }

    public String getEnableFlag() {
        return enableFlag;
    }

    public String getCustomerId() {
        return customerId;
    }

    public int getCount() {
        return count;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    /**
     * Labels its output MenuBean rather than the class name and omits count.
     */
    @Override
    public String toString() {
        return "MenuBean{" +
                "name='" + name + '\'' +
                ", enableFlag='" + enableFlag + '\'' +
                ", img=" + img +
                ", customerId='" + customerId + '\'' +
                '}';
    }
}
