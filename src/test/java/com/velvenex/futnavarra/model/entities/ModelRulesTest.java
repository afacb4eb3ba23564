/*
 * Checks entity rules without a server. A favourite splits its stored name and seeds a one-entry
 * competition tree. That tree caches classification and match data per group and clears them by
 * kind. Client data is taken from JSON only when its status is OK.
 */
package com.velvenex.futnavarra.model.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.model.entities.gson.RESTClassification;
import com.velvenex.futnavarra.model.entities.gson.RESTCompetition;
import com.velvenex.futnavarra.model.entities.gson.RESTMatchesPerDay;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    @Test
    public void aFavouriteKeepsItsIdsAndNames() {
        // The name holds the competition, phase and group names joined by ###; a name without ###
        // gives no competition name.
        FavouriteEntity favourite = new FavouriteEntity(2, 21, 212, "Primera Autonómica###Primera Fase###Grupo 2");
        assertEquals("Primera Fase", favourite.getPhaseName());
        assertEquals("Grupo 2", favourite.getGroupName());
        assertNull(new FavouriteEntity(2, 21, 212, "Grupo 2").getCompetitionName());

        // Built from one favourite, the tree holds one competition, phase and group, so indexes
        // 0,0,0 give group 212; the label is the competition name with the group name in brackets,
        // and the phase is left out.
        RESTCompetition tree = new RESTCompetition(favourite);
        assertEquals(212, tree.getIDForGroupFromIndexes(0, 0, 0));
        assertEquals("Primera Autonómica (Grupo 2)", tree.getNameForCompetitionPhaseAndGroup(2, 21, 212));
    }

    @Test
    public void groupCachesAreKeptPerGroupAndCleared() {
        RESTCompetition tree = new RESTCompetition(new FavouriteEntity(2, 21, 212, "C###P###G"));
        tree.setClassificationForCompetitionPhaseAndGroup(2, 21, 212, new RESTClassification());
        assertTrue(tree.classificationForSelectedGroupIsAlreadyKnown(2, 21, 212));
        assertFalse(tree.classificationForSelectedGroupIsAlreadyKnown(2, 21, 211));
        // Kind 2 clears the classification of group 212; kind 1 below clears its matches per day
        // and its last match day.
        tree.clearData(2, 21, 212, 2);
        assertFalse(tree.classificationForSelectedGroupIsAlreadyKnown(2, 21, 212));

        tree.setLastMatchDayForCompetitonPhaseAndGroup(2, 21, 212, 3);
        tree.setMatchesPerDayForCompetitonPhaseAndGroup(2, 21, 212, 3, new RESTMatchesPerDay());
        assertTrue(tree.listOfMatchesForCompetitionPhaseGroupAndDayAreAlreadyKnown(2, 21, 212, 3));
        assertFalse(tree.listOfMatchesForCompetitionPhaseGroupAndDayAreAlreadyKnown(2, 21, 212, 4));
        tree.clearData(2, 21, 212, 1);
        assertFalse(tree.listOfMatchesForCompetitionPhaseGroupAndDayAreAlreadyKnown(2, 21, 212, 3));
        assertFalse(tree.lastMatchDayForCompetitionPhaseAndGroupIsKnown(2, 21, 212));
    }

    @Test
    public void clientDataIsTakenOnlyWhenItsStatusIsOk() throws Exception {
        String ok = "{\"status\":\"OK\",\"url_streaming\":\"s\",\"id_analitycs\":\"a\",\"url_rss\":\"r\",\"slogan\":\"x\","
                + "\"android_last_version\":\"3\",\"android_minimum_os\":\"2\",\"android_improvements\":\"i\","
                + "\"attributes\":[{\"type\":\"url\",\"name\":\"Web\",\"value\":\"http://localhost/\"}]}";
        ISpotClientData data = new ISpotClientData();
        // Replacing OK with ko changes only the status value; isOK is then false and the minimum
        // version reads 10000.
        data.generateFromJSON(new JSONObject(ok.replace("OK", "ko")));
        assertFalse(data.isOK());
        assertEquals(10000, data.getMinimumVersionOfUpdate());

        // Parsing again into the same object with status OK gives 2, the android_minimum_os value,
        // and puts the attributes into the repository singleton's listAttributes.
        data.generateFromJSON(new JSONObject(ok));
        assertTrue(data.isOK());
        assertEquals(2, data.getMinimumVersionOfUpdate());
        assertEquals("Web", RESTModelRepository.getInstance().listAttributes.get(0).getName());
    }
}
