/*
 * Carries one located address as a plain mutable record: callers fill the coordinates and the
 * address parts through setters and read them back through getters, with no checks or conversions
 * in between.
 */
package com.norrenia.modulecommon.usercenter.model;

/**
 * A located address: position and its parts.
 */
public class AddressModel {

    /**
     * Stays 0.0 until set, so an unset position cannot be told apart from a real one at latitude
     * 0.
     */
    private double latitude;
    private double longitude;
    /**
     * The full address text is kept apart from the parts below, and nothing here keeps it in step
     * with them.
     */
    private String address;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNumber;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }
}
