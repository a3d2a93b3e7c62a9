/*
 * JPA entity for a named interest site stored in the interest_sites table, with a map position in
 * latitude and longitude and a many-to-one link to its TypeSite.
 */
package com.entities;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Interest site; type_site holds the key of its TypeSite.
 */
@Entity
@Table(name = "interest_sites")
public class InterestSites implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The database fills this key on insert (IDENTITY), so it stays null on a new instance until
     * the insert has been flushed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_site")
    private Integer idSite;
    @Column(name = "name")
    private String name;
    /**
     * The coordinates are nullable boxed Doubles, so a site can be stored without a position.
     */
    @Column(name = "latitude")
    private Double latitude;
    @Column(name = "longitude")
    private Double longitude;
    @JoinColumn(name = "type_site", referencedColumnName = "id_type")
    @ManyToOne
    private TypeSite typeSite;

    public InterestSites() {
    }

}
