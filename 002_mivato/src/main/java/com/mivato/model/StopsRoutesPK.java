/*
 * Holds the three columns that together identify a stops_routes row: route name, stop id and
 * position. JPA embeds it as the id of StopsRoutes and uses its equals and hashCode to tell rows
 * apart, so all three fields take part in both.
 */
package com.mivato.model;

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
        hash += (routeName != null ? routeName.hashCode() : 0);
        hash += (idStop != null ? idStop.hashCode() : 0);
        // Sum of the parts: for example routeName "A" (65) plus idStop "B" (66) plus secuence 3
        // gives 134; large sums wrap around as int arithmetic does.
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
        // Each field must match, and two nulls count as a match for the string fields.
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
        return "com.mivato.StopsRoutesPK[ routeName=" + routeName + ", idStop=" + idStop + ", secuence=" + secuence + " ]";
    }
    
}
