/*
 * Maps one row of interest_sites through JPA and offers only getters for its name, coordinates and
 * type. The two named queries fetch every row or the one with a given id_site. Unlike the plain
 * InterestSite holder, which carries the type as text, this entity loads the whole TypeSite row
 * whose id_type equals the type_site column.
 */
package com.mivato.model;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Interest site; type_site holds the key of its TypeSite.
 */
@Entity
@Table(name = "interest_sites")
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "InterestSites.findAll", query = "SELECT i FROM InterestSites i"),
    @NamedQuery(name = "InterestSites.findByIdSite", query = "SELECT i FROM InterestSites i WHERE i.idSite = :idSite")})
public class InterestSites implements Serializable {
    private static final long serialVersionUID = 1L;
    // Putting @Id on a field makes JPA read and write every field directly, so rows load even
    // though there are no setters.
    @Id
    @Basic(optional = false)
    @Column(name = "id_site")
    private Integer idSite;
    @Column(name = "name")
    private String name;
    @Column(name = "latitude")
    private Double latitude;
    @Column(name = "longitude")
    private Double longitude;
    // Many sites can share one TypeSite, and a null type_site leaves typeSite null.
    @JoinColumn(name = "type_site", referencedColumnName = "id_type")
    @ManyToOne
    private TypeSite typeSite;

    public InterestSites() {
    }

    public String getName() {
        return name;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public TypeSite getTypeSite() {
        return typeSite;
    }

    @Override
    public String toString() {
        // idSite has no getter, so this is the only place it shows: id 3 prints
        // com.mivato.InterestSites[ idSite=3 ].
        return "com.mivato.InterestSites[ idSite=" + idSite + " ]";
    }
    
}
