package com.norribex.temconnect.entity;

import java.util.Objects;

/**
 * One DT-270GT record: time as "yyyy/MM/dd HH:mm:ss", temperatures in °C, humidity in %RH.
 * Records with equal values are equal, so a batch read again is seen as the same batch.
 */
public class DT270gtEntity {
    private String time;
    private float tmpOut;
    private float humidityOut;
    private float tmpIn;
    private float humidityIn;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getTmpOut() {
        return tmpOut;
    }

    public void setTmpOut(float tmpOut) {
        this.tmpOut = tmpOut;
    }

    public float getHumidityOut() {
        return humidityOut;
    }

    public void setHumidityOut(float humidityOut) {
        this.humidityOut = humidityOut;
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

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DT270gtEntity)) {
            return false;
        }
        DT270gtEntity other = (DT270gtEntity) o;
        return Objects.equals(time, other.time) && tmpOut == other.tmpOut && humidityOut == other.humidityOut
                && tmpIn == other.tmpIn && humidityIn == other.humidityIn;
    }

    @Override
    public int hashCode() {
        return Objects.hash(time, tmpOut, humidityOut, tmpIn, humidityIn);
    }
}
