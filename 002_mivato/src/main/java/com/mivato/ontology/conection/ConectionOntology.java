/*
 * Loads an OWL ontology file into an in-memory Jena ontology model, runs SPARQL SELECT queries
 * against that model, and closes the last query execution. The calls must come in order: start()
 * first, so the model field is set; then consult(); then stop(). Each consult() overwrites the
 * query and qexec fields, so stop() closes only the latest execution. Read a returned ResultSet
 * fully before calling stop().
 */
package com.mivato.ontology.conection;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.query.Query;
import com.hp.hpl.jena.query.QueryExecution;
import com.hp.hpl.jena.query.QueryExecutionFactory;
import com.hp.hpl.jena.query.QueryFactory;
import com.hp.hpl.jena.query.QuerySolution;
import com.hp.hpl.jena.query.ResultSet;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.util.FileManager;

import java.io.InputStream;

public class ConectionOntology 
{
    Query query;
    
    QueryExecution qexec;

    OntModel model;
    
    public ConectionOntology()
    {
    
    }

    public OntModel getModel() {
        return model;
    }

    public void setModel(OntModel model) {
        this.model = model;
    }
    
    public OntModel start()
    {

        // OWL_MEM keeps the model in memory without an inference reasoner, so queries see only the
        // asserted triples.
        this.model = ModelFactory.createOntologyModel( OntModelSpec.OWL_MEM );

        // lettura del file
        InputStream in = FileManager.get().open( "/home/appuser/mivato/mivato.owl" );

        // FileManager returns null when it cannot locate the file, so the method stops here
        // instead of failing later inside read().
        if (in == null) 
        {
        throw new IllegalArgumentException("Archivo No Encontrado");
        }

        // lectura del modelo
        this.model.read(in, "");
        
        
                    
        return model;
    }
    
    public ResultSet consult(String consulta)
    {
        query = QueryFactory.create(consulta);
        // Runs against whatever model is in the field, so start() or setModel() must be called
        // first.
        qexec = QueryExecutionFactory.create(query, model);
        // Results stream from qexec as they are read, which is why qexec is kept in a field for
        // stop().
        return qexec.execSelect();
    }
    
    public void stop()
    {
        // Needs a prior consult(), because qexec is only assigned there.
        qexec.close();
    }
    
    public static void main(String arg[])
    {
        
        ConectionOntology ont = new ConectionOntology();
        ont.start();
        
        
        // Lists every site whose keyword word contains "PARKE", together with its id and synonyms,
        // sorted by id.
        String sparql = "PREFIX ont:<http://www.semanticweb.org/mivato.owl#>\n"
                + "SELECT distinct ?id ?sin ?keyword ?pal\n"
                + "where\n"
                + "{\n"
                + "?Sitios_interes ont:id ?id.\n"
                + "?Sitios_interes ont:sinonimos ?sin.\n"
                + "?Sitios_interes ont:es_descrito_por ?keyword.\n"
                + "?keyword ont:palabra ?pal.\n"
                + "FILTER regex(?pal, \"PARKE\")\n"
                + "}\n"
                + "group by ?id ?sin ?keyword ?pal\n"
                + "order by ?id";
        ResultSet rs = ont.consult(sparql);
        
        QuerySolution sol;
        
        while(rs.hasNext())
        {
            sol = rs.nextSolution();
            System.out.println(sol.get("?id") + "    " + sol.get("?sin") + "    "
            + sol.get("?keyword") + "    " + sol.get("?pal"));
        }
        ont.stop();
    }
}
