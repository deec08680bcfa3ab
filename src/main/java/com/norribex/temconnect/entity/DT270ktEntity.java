/*
 * Holds one DT-270KT record in plain fields filled through setters. It overrides neither equals
 * nor hashCode, so, unlike DT270gtEntity, two records are equal only when they are the same
 * object.
 */
package com.norribex.temconnect.entity;

/**
 * One DT-270KT record: time as "yyyy/MM/dd HH:mm:ss", two outer and one inner temperature in °C,
 * inner humidity in %RH.
 */
public class DT270ktEntity {
    /**
     * Sorting by this string, as SortListUtil does, follows time order because every field of the
     * format is zero-padded.
     */
    private String time;
    private float tmpOut1;
    private float tmpOut2;
    private float tmpIn;
    private float humidityIn;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getTmpOut1() {
        return tmpOut1;
    }

    public void setTmpOut1(float tmpOut1) {
        this.tmpOut1 = tmpOut1;
    }

    public float getTmpOut2() {
        return tmpOut2;
    }

    public void setTmpOut2(float tmpOut2) {
        this.tmpOut2 = tmpOut2;
    }

    public float getTmpIn() {
        return tmpIn;
    }

    public void setTmpIn(float tmpIn) {
        this.tmpIn = tmpIn;
    }

    public float getHumidityIn() {
        return humidityIn;
    }

    public void setHumidityIn(float humidityIn) {
        this.humidityIn = humidityIn;
    }
}
