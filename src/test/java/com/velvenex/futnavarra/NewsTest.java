/*
 * Checks the news features. The drawer's news screen must list the three articles read from the
 * news site, and tapping one opens its detail. A push intent with a "node" extra opens that
 * article, both at start and through onNewIntent while the list is showing. RESTReadNews is also
 * called directly, outside any activity. detail reads the detail text, or an empty string before
 * the detail view exists, so waits can poll it safely.
 */
package com.velvenex.futnavarra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.futnavarra.model.ConstantPrivadas;
import com.velvenex.futnavarra.model.RESTReadNews;
import com.velvenex.futnavarra.model.entities.New;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The news list read from the news site, an item's detail, and a push with its node. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.modeChosen(1);
    }

    private String detail() {
        TextView t = activity.findViewById(R.id.txtDetalle);
        // Before the detail screen is inflated the view is null, and returning an empty string
        // keeps contains false instead of throwing.
        return t == null ? "" : t.getText().toString();
    }

    @Test
    public void theListShowsTheSiteItemsAndAnItemOpensItsText() throws Exception {
        activity = Host.start().get();
        activity.findViewById(R.id.nav_noticias).performClick();
        Host.idle();
        // Both conditions are needed because the list's RecyclerView exists only once the news
        // fragment has been added.
        Host.waitFor(() -> activity.findViewById(R.id.newsRecyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.newsRecyclerView)).getChildCount() == 3);
        RecyclerView list = activity.findViewById(R.id.newsRecyclerView);
        // Row 1, the second article of the page, shows its title and date on separate lines.
        assertEquals("Abierta la inscripción del curso de entrenadores Nivel 1\n18 septiembre, 2024\n",
                Host.texts(list.getChildAt(1)));

        list.getChildAt(0).performClick();
        Host.idle();
        Host.waitFor(() -> detail().contains("Los dos primeros de cada grupo jugarán la fase final."));
        assertTrue(detail().contains("Empieza el 5 de octubre."));
        assertEquals("Sorteo de la fase final de Primera Autonómica",
                ((TextView) activity.findViewById(R.id.txtTitleDetalle)).getText().toString());
    }

    @Test
    public void aPushWithANodeOpensThatItem() throws Exception {
        // The node "1203" names an article; it must open directly, with the News fragment added
        // beneath the detail.
        activity = Host.start(new Intent().putExtra("node", "1203")).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Host.waitFor(() -> detail().contains("La jornada se celebrará en la sede de la Federación."));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("News") != null);
        // Title and date as in the news list, as when the item is tapped there.
        assertEquals("Jornada de formación para árbitros de fútbol base",
                ((TextView) activity.findViewById(R.id.txtTitleDetalle)).getText().toString());
        assertEquals("12 septiembre, 2024", ((TextView) activity.findViewById(R.id.txtDateDetalle)).getText().toString());

        // Back on the News screen, its list read, another push opens its item there.
        activity.onBackPressed();
        // The list must hold its three rows before the second push, so that push arrives while the
        // News screen and its data are already showing.
        Host.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.newsRecyclerView)).getChildCount() == 3);
        activity.onNewIntent(new Intent().putExtra("node", "1201"));
        Host.waitLater(() -> detail().contains("Empieza el 5 de octubre."));
        assertEquals("Sorteo de la fase final de Primera Autonómica",
                ((TextView) activity.findViewById(R.id.txtTitleDetalle)).getText().toString());
    }

    /**
     * The reader of the news site: one item per article of the first section, the sponsor's article
     * without a heading left out; null when the page fails.
     */
    @Test
    public void theListReaderTakesEachArticleOfThePage() throws Exception {
        Host.server();
        // get waits for the reader's result, giving the parsed list of articles from the page at
        // URL_BASE_NEWS.
        List<New> news = new RESTReadNews().execute(ConstantPrivadas.URL_BASE_NEWS).get();
        assertEquals(3, news.size());
        New first = news.get(0);
        assertEquals("Sorteo de la fase final de Primera Autonómica", first.getTitle());
        // The links are built from the article id: for 1201, the link is URL_BASE_NEWS plus
        // "noticia/1201", and the image is URL_BASE plus "img/noticia/1201.png".
        assertEquals(ConstantPrivadas.URL_BASE_NEWS + "noticia/1201", first.getUrlNew());
        assertEquals(ConstantPrivadas.URL_BASE + "img/noticia/1201.png", first.getImagen());
        assertEquals("23 septiembre, 2024", first.getModified());
        assertFalse(first.getContent().isEmpty());

        // Reading the page of an article id that does not exist (9999) must yield null rather than
        // an empty list.
        assertNull(new RESTReadNews().execute(ConstantPrivadas.URL_BASE_NEWS + "noticia/9999").get());
    }
}
