// Stand-in for the Yunmai ID-card OCR's IdCardInfo: the recognised fields as GBK JSON text and the head photo path.
package com.yunmai.cc.idcard.vo;

import java.io.Serializable;

public class IdCardInfo implements Serializable {
    private byte[] charInfo;
    private String headPath;

    public byte[] getCharInfo() {
        return charInfo;
    }

    public void setCharInfo(byte[] charInfo) {
        this.charInfo = charInfo;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }
}
