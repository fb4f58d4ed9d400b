/*
 * Eleven float fields, one per 5 dB step, each with a getter and setter and nothing computed here;
 * a level never set reads 0.
 */
package com.cisco.server.common;

import java.io.Serializable;

/**
 * Share of a floor, in percent of its bins, that a planned layout covers at or above each RSSI level from -35 to -85 dBm.
 */
public class RssiVsAreaMap implements Serializable {

    /**
     * The digits of each field name give the level with its sign dropped, so this is the -35 dBm
     * share: a floor of 400 bins of which 100 reach -35 dBm or better holds 25.0 here.
     */
    private float areaForRssi35;

    public float getAreaForRssi35() {
        return areaForRssi35;
    }

    public void setAreaForRssi35(float areaForRssi35) {
        this.areaForRssi35 = areaForRssi35;
    }

    private float areaForRssi40;

    public float getAreaForRssi40() {
        return areaForRssi40;
    }

    public void setAreaForRssi40(float areaForRssi40) {
        this.areaForRssi40 = areaForRssi40;
    }

    private float areaForRssi45;

    public float getAreaForRssi45() {
        return areaForRssi45;
    }

    public void setAreaForRssi45(float areaForRssi45) {
        this.areaForRssi45 = areaForRssi45;
    }

    private float areaForRssi50;

    public float getAreaForRssi50() {
        return areaForRssi50;
    }

    public void setAreaForRssi50(float areaForRssi50) {
        this.areaForRssi50 = areaForRssi50;
    }

    private float areaForRssi55;

    public float getAreaForRssi55() {
        return areaForRssi55;
    }

    public void setAreaForRssi55(float areaForRssi55) {
        this.areaForRssi55 = areaForRssi55;
    }

    /**
     * Under the class's definition, a bin counted at -60 dBm or better also reaches every weaker
     * level, so areaForRssi65 through areaForRssi85 are at least this value.
     */
    private float areaForRssi60;

    public float getAreaForRssi60() {
        return areaForRssi60;
    }

    public void setAreaForRssi60(float areaForRssi60) {
        this.areaForRssi60 = areaForRssi60;
    }

    private float areaForRssi65;

    public float getAreaForRssi65() {
        return areaForRssi65;
    }

    public void setAreaForRssi65(float areaForRssi65) {
        this.areaForRssi65 = areaForRssi65;
    }

    private float areaForRssi70;

    public float getAreaForRssi70() {
        return areaForRssi70;
    }

    public void setAreaForRssi70(float areaForRssi70) {
        this.areaForRssi70 = areaForRssi70;
    }

    private float areaForRssi75;

    public float getAreaForRssi75() {
        return areaForRssi75;
    }

    public void setAreaForRssi75(float areaForRssi75) {
        this.areaForRssi75 = areaForRssi75;
    }

    private float areaForRssi80;

    public float getAreaForRssi80() {
        return areaForRssi80;
    }

    public void setAreaForRssi80(float areaForRssi80) {
        this.areaForRssi80 = areaForRssi80;
    }

    /**
     * The weakest level kept; there is no field for levels below -85 dBm.
     */
    private float areaForRssi85;

    public float getAreaForRssi85() {
        return areaForRssi85;
    }

    public void setAreaForRssi85(float areaForRssi85) {
        this.areaForRssi85 = areaForRssi85;
    }
}
