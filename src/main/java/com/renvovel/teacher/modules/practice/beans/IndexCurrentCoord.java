/*
 * Stores a pair of int coordinates, currentL and currentT, both 0 until set.
 */
package com.renvovel.teacher.modules.practice.beans;

//坐标位置
public class IndexCurrentCoord {
    /**
     * The public fields and the getters and setters reach the same values.
     */
    public int currentL;
    public int currentT;

    public int getCurrentL() {
        return currentL;
    }

    public void setCurrentL(int currentL) {
        this.currentL = currentL;
    }

    public int getCurrentT() {
        return currentT;
    }

    public void setCurrentT(int currentT) {
        this.currentT = currentT;
    }
}
