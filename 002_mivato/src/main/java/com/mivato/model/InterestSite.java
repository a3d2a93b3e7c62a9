package com.mivato.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Plain holder of an interest site as the search answers it: its type as text. Not an entity.
 */
@XmlRootElement
public class InterestSite implements Serializable {

    private String name;
    private Double latitude;
    private Double longitude;
    private String typeSite;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getTypeSite() {
        return typeSite;
    }

    public void setTypeSite(String typeSite) {
        this.typeSite = typeSite;
    }

}
