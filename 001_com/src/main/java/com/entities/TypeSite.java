/*
 * JPA entity for the type_site table, which names a category of InterestSites and is keyed by a
 * database-generated integer. interestSitesList is the inverse side of the typeSite field on
 * InterestSites, so that side controls the link, and the list is left out of XML output. Equality
 * and hashing rest on idType alone.
 */
package com.entities;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@Entity
@Table(name = "type_site")
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "TypeSite.findAll", query = "SELECT t FROM TypeSite t"),
    @NamedQuery(name = "TypeSite.findByIdType", query = "SELECT t FROM TypeSite t WHERE t.idType = :idType"),
    @NamedQuery(name = "TypeSite.findByTypeName", query = "SELECT t FROM TypeSite t WHERE t.typeName = :typeName")})
public class TypeSite implements Serializable {

    private static final long serialVersionUID = 1L;
    // With IDENTITY generation idType stays null until the row is inserted, so a new instance
    // hashes to 0 and its hash changes after the insert.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_type")
    private Integer idType;
    // Must be 1 to 200 characters; validation rejects a null or empty name before it reaches the
    // database.
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 200)
    @Column(name = "type_name")
    private String typeName;
    // mappedBy makes this the non-owning side: adding to this list alone writes nothing, and the
    // typeSite field on InterestSites sets the foreign key.
    @OneToMany(mappedBy = "typeSite")
    private List<InterestSites> interestSitesList;

    public TypeSite() {
    }

    public TypeSite(Integer idType) {
        this.idType = idType;
    }

    public TypeSite(Integer idType, String typeName) {
        this.idType = idType;
        this.typeName = typeName;
    }

    public Integer getIdType() {
        return idType;
    }

    public void setIdType(Integer idType) {
        this.idType = idType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    // @XmlTransient on the getter keeps the list out of the JAXB XML produced for this entity.
    @XmlTransient
    public List<InterestSites> getInterestSitesList() {
        return interestSitesList;
    }

    public void setInterestSitesList(List<InterestSites> interestSitesList) {
        this.interestSitesList = interestSitesList;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idType != null ? idType.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TypeSite)) {
            return false;
        }
        TypeSite other = (TypeSite) object;
        // Two unsaved instances with null idType are equal, while a saved one with idType 5 equals
        // only another with idType 5, whatever their typeName.
        if ((this.idType == null && other.idType != null) || (this.idType != null && !this.idType.equals(other.idType))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.entities.TypeSite[ idType=" + idType + " ]";
    }

}
