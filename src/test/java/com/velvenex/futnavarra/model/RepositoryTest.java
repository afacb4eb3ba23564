/*
 * Runs the REST repository singleton against the Host server under Robolectric. It checks that
 * index lookups give server ids, that group data is served from cache until cleared, and that
 * match days and sanctions are stored per group id. Each request reports through a listener that
 * writes into the shared answer reference. await blocks until a result arrives and then empties
 * the reference, so requests must be awaited one at a time.
 */
package com.velvenex.futnavarra.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvenex.futnavarra.Host;
import com.velvenex.futnavarra.model.entities.Classification;
import com.velvenex.futnavarra.model.entities.gson.RESTCompetition;
import com.velvenex.futnavarra.model.entities.gson.RESTFechaJornada;
import com.velvenex.futnavarra.model.entities.gson.RESTSancionados;
import com.velvenex.futnavarra.model.entities.gson.RestDatosIniciales;
import com.velvenex.futnavarra.model.interfaces.RESTClassificationListener;
import com.velvenex.futnavarra.model.interfaces.RESTDatosInicialesListener;
import com.velvenex.futnavarra.model.interfaces.RESTGroupsListener;
import com.velvenex.futnavarra.model.interfaces.RESTPhasesListener;
import com.velvenex.futnavarra.model.interfaces.RESTRetrieveFavouriteGroupsListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    private RESTModelRepository repo;
    private final AtomicReference<Object> answer = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        Host.server();
        Host.newProcess();
        repo = RESTModelRepository.getInstance();
    }

    /**
     * Waits until some listener has set answer, then returns it and resets it to null, so the next
     * await cannot see a stale result.
     */
    private Object await() throws Exception {
        Host.waitFor(() -> answer.get() != null);
        return answer.getAndSet(null);
    }

    private final RESTDatosInicialesListener datos = new RESTDatosInicialesListener() {
        public void datosInicialesRetrieved(RestDatosIniciales d) { answer.set(d); }
        public void datosInicialesRetrieveFailed(String message) { answer.set("KO"); }
    };
    private final RESTClassificationListener classification = new RESTClassificationListener() {
        public void classificationRetrieved(List<Classification> rows) { answer.set(rows); }
        public void classificationRetrieveFailed(String message) { answer.set("KO"); }
    };

    @Test
    public void indexesMapToTheServersIds() throws Exception {
        repo.getDatosIniciales(datos);
        // Each await lets one response land before the next request, so the later lookups find
        // competitions, phases and groups already stored; results are not checked here, so a KO
        // surfaces as failing assertions below.
        await();
        repo.getPhasesForCompetition(1, new RESTPhasesListener() {
            public void phasesRetrieved(RESTCompetition c) { answer.set(c); }
            public void phasesRetrieveFailed(String message) { answer.set("KO"); }
        });
        await();
        repo.getGroupsForCompetition(1, 0, new RESTGroupsListener() {
            public void groupsRetrieved(RESTCompetition c) { answer.set(c); }
            public void groupsRetrieveFailed(String message) { answer.set("KO"); }
        });
        await();
        // Competition index 1 has server id 2; its phase index 0 has id 21, and group index 1 in
        // that phase has id 212, named Grupo 2.
        assertEquals(2, repo.getIDForCompetitionWithIndex(1));
        assertEquals(21, repo.getIDForPhaseFromCompetition(0, 1));
        assertEquals(212, repo.getIDForGroupFromIndexes(1, 0, 1));
        assertEquals("Grupo 2", repo.getTextForGroupFromCometitionAndPhase(1, 0, 1));
        // No phase chosen yet (-1): the groups are not known, and nothing throws.
        assertFalse(repo.competitions.hasGroupsForCompetitionAndPhase(1, -1));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void groupDataIsCachedPerGroupUntilClearedAndErrorsReachTheListener() throws Exception {
        repo.retrieveContentsFromFavouriteGroup(1, 11, 111, new RESTRetrieveFavouriteGroupsListener() {
            public void favouriteContentsAreOK() { answer.set("OK"); }
            public void favouriteContentsAreKO() { answer.set("KO"); }
            public void favouriteContentsRetrieveFailed() { answer.set("FAILED"); }
        });
        assertEquals("OK", await());
        repo.setCompetitionsFaseGrupo(1, 11, 111);
        repo.getClassification(classification);
        String first = ((List<Classification>) await()).get(0).getNombreEquipo();

        // With the server stopped and Host.server cleared, the next classification request can
        // only succeed from the rows cached for group 111.
        Host.server().stop();
        Host.server = null;
        try {
            repo.getClassification(classification);
            assertEquals(first, ((List<Classification>) await()).get(0).getNombreEquipo());
            // Clearing kind 2 drops the cached classification, so the next request needs the
            // server and the listener gets KO.
            repo.clearDataForSelectedGroup(2);
            repo.getClassification(classification);
            assertEquals("KO", await());
        } finally {
            // Restarts the server for the tests that follow, even when an assertion above failed.
            Host.server();
        }
    }

    @Test
    public void matchDaysAndSanctionsAreKeptUnderTheGroupTheyBelongTo() {
        // Group 212 is selected while the data is stored under 211, so neither list counts as
        // known for the selection.
        repo.setCompetitionsFaseGrupo(2, 21, 212);
        repo.setFechasJornadaForGroup(211, new ArrayList<RESTFechaJornada.FechaJornada>());
        assertFalse(repo.fechasJornadaForSelectedGroupIsAlreadyKnown());
        repo.setSancionadosForGroup(211, new ArrayList<RESTSancionados.Resolucion>());
        assertFalse(repo.sancionadosForSelectedGroupIsAlreadyKnown());
        repo.setCompetitionsFaseGrupo(2, 21, 211);
        // The key is a long literal so that it boxes to Long; the empty lists still count as known
        // once their group is selected.
        assertTrue(repo.fechasJornada.containsKey(211L));
        assertTrue(repo.sancionadosForSelectedGroupIsAlreadyKnown());
    }
}
