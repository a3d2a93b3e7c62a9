package com.mivato.ontology.querys;

import com.hp.hpl.jena.query.QuerySolution;
import com.hp.hpl.jena.query.ResultSet;
import com.mivato.ontology.conection.ConectionOntology;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class OntologyQuerys 
{
    private ConectionOntology ontologia;

    public OntologyQuerys(ConectionOntology ontologia) {
        this.ontologia = ontologia;
    }
    
    public ConectionOntology getConectionOntology() {
        return ontologia;
    }

    public void setConectionOntology(ConectionOntology ontologia) {
        this.ontologia = ontologia;
    }
    
    /**
     * Returns the distinct ids, ordered, of sites whose synonyms or keyword words match any of the
     * space-separated words, taken as plain text. For "PLAZA NARI" the filter is
     * REGEX(?sin,"\\QPLAZA\\E")||REGEX(?pal,"\\QPLAZA\\E")||REGEX(?sin,"\\QNARI\\E")||REGEX(?pal,"\\QNARI\\E").
     */
    public List<String> searchSites(String query)
    {
        List<String> sites = new ArrayList<>();
        
        // Splitting on single spaces means doubled spaces yield empty words, and an empty pattern
        // matches every value.
        String[] words = query.split(" ");

        String filter = "";
        for(int i = 0; i < words.length; i++)
        {
            // quote the word so it is matched as plain text, then escape it so it stays inside the
            // SPARQL string literal
            String word = Pattern.quote(words[i]).replace("\\", "\\\\").replace("\"", "\\\"");
            // The last word gets no trailing "||", so the expression closes inside FILTER( ).
            if(i != (words.length - 1))
                filter = filter + "REGEX (?sin, \"" + word + "\")||" + "REGEX (?pal, \"" + word + "\")||";
            else
                filter = filter + "REGEX (?sin, \"" + word + "\")||" + "REGEX (?pal, \"" + word + "\")";
        }
                
        String sparql = "PREFIX ont:<http://www.semanticweb.org/mivato.owl#>\n"
                + "SELECT distinct ?id\n"
                + "where\n"
                + "{\n"
                + "?Sitios_interes ont:id ?id.\n"
                + "?Sitios_interes ont:sinonimos ?sin.\n"
                + "?Sitios_interes ont:es_descrito_por ?keyword.\n"
                + "?keyword ont:palabra ?pal.\n"
                + "FILTER (\n" + filter + ").\n"
                + "}\n"
                + "group by ?id ?sin ?keyword ?pal\n"
                + "order by ?id";
                
                
        ResultSet rs = ontologia.consult(sparql);
        
        QuerySolution sol;
        
        // The whole result set is read here, so the caller can close the execution as soon as this
        // returns.
        while(rs.hasNext())
        {
            sol = rs.nextSolution();
            // strip the datatype suffix from the literal
            sites.add(sol.get("?id").toString()
                    .replace("^^http://www.w3.org/2001/XMLSchema#string", ""));
        }
        return sites;
    }
    
    public static void main(String []args)
    {
        ConectionOntology ont = new ConectionOntology();
        ont.start();
        
        OntologyQuerys querys = new OntologyQuerys(ont);
        List<String> sites = querys.searchSites("PLAZA DE NARI\u00d1O");
        for(String s: sites)
            System.out.println("id: " + s);
        ont.stop();
    }
}
