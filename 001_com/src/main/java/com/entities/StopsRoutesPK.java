/*
 * Embeddable composite key for StopsRoutes made of route name, stop id and sequence number. Bean
 * validation limits the route name to 1 to 11 characters and the stop id to 1 to 4. Equality
 * compares all three fields and the hash sums their hashes, so the key works as identity in the
 * persistence context and in hash-based collections.
 */
package com.entities;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class StopsRoutesPK implements Serializable {

    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 11)
    @Column(name = "route_name")
    private String routeName;
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 4)
    @Column(name = "id_stop")
    private String idStop;
    @Basic(optional = false)
    @NotNull
    @Column(name = "secuence")
    private int secuence;

    public StopsRoutesPK() {
    }

    public StopsRoutesPK(String routeName, String idStop, int secuence) {
        this.routeName = routeName;
        this.idStop = idStop;
        this.secuence = secuence;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getIdStop() {
        return idStop;
    }

    public void setIdStop(String idStop) {
        this.idStop = idStop;
    }

    public int getSecuence() {
        return secuence;
    }

    public void setSecuence(int secuence) {
        this.secuence = secuence;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Summing makes the hash blind to which field holds which value: ("A", "B", 1) and ("B",
        // "A", 1) hash alike, and only equals tells them apart.
        hash += (routeName != null ? routeName.hashCode() : 0);
        hash += (idStop != null ? idStop.hashCode() : 0);
        hash += secuence;
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof StopsRoutesPK)) {
            return false;
        }
        StopsRoutesPK other = (StopsRoutesPK) object;
        // Each string is compared null-safely, so two keys that both have a null route name or
        // stop id still count as equal on that field.
        if ((this.routeName == null && other.routeName != null) || (this.routeName != null && !this.routeName.equals(other.routeName))) {
            return false;
        }
        if ((this.idStop == null && other.idStop != null) || (this.idStop != null && !this.idStop.equals(other.idStop))) {
            return false;
        }
        if (this.secuence != other.secuence) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.entities.StopsRoutesPK[ routeName=" + routeName + ", idStop=" + idStop + ", secuence=" + secuence + " ]";
    }
}
