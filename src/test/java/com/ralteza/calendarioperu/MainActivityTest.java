/*
 * Robolectric tests of MainActivity's page switching. Each test starts the activity, picks pages
 * by clicking menu item ids, and idles the main looper so the committed fragment transaction runs.
 * It then reads the page in contenedor through Inicio.pagina. Together the tests check the start
 * page, each entry's title and wallpaper load, that the chosen page survives recreation, and that
 * no page keeps a View in a static field after destruction.
 */
package com.ralteza.calendarioperu;

import static com.ralteza.calendarioperu.Inicio.pagina;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.ralteza.calendarioperu.festivos.FestivosDiciembreAnterior;
import com.ralteza.calendarioperu.festivos.FestivosMayo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The wallpaper string (mesN) of each menu entry's page, in menu order. */
    private static final int[] FONDOS =
            {15, 16, 17, 18, 19, 20, 21, 22, 23, 26, 27, 28, 1, 2, 3, 4, 6, 7, 8, 10, 11, 12, 14};

    @Test
    public void elInicioMuestraLaPrimeraPagina() {
        MainActivity activity = Inicio.lanzar();
        assertSame(FestivosDiciembreAnterior.class, pagina(activity).getClass());
        // The page sets the activity title, so the title identifies which page is showing.
        assertEquals("Diciembre 2023 (Festivos)", activity.getTitle().toString());
    }

    @Test
    public void cadaEntradaDelMenuMuestraSuPaginaConSuTituloYSuFondo() {
        MainActivity activity = Inicio.lanzar();
        Menu menu = shadowOf(activity).getOptionsMenu();
        // FONDOS has 23 entries, the same count as PAGINAS, so this also checks that the string
        // array names every page.
        assertEquals(FONDOS.length, menu.size());
        for (int i = 0; i < menu.size(); i++) {
            shadowOf(activity).clickMenuItem(menu.getItem(i).getItemId());
            // Without idling, the asynchronous commit has not run, and pagina would still return
            // the previous page.
            shadowOf(Looper.getMainLooper()).idle();
            // "Festivos: Enero" names the page that titles itself "Enero (Festivos)".
            String[] nombre = menu.getItem(i).getTitle().toString().split(": ");
            assertEquals(nombre[1] + " (" + nombre[0] + ")", activity.getTitle().toString());
            ImageView fondo = pagina(activity).requireView().findViewById(R.id.image1);
            // Glide stores its request on the ImageView under this tag, and the request's text
            // includes the model URL. For i = 0 the test expects the URL to end in 15.jpg; for i =
            // 13 it expects 2.jpg.
            Object carga = fondo.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            assertTrue(carga.toString(), carga.toString()
                    .contains("model=https://images.example/fondos/" + FONDOS[i] + ".jpg,"));
        }
    }

    @Test
    public void alRecrearseConservaLaPaginaElegida() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        // Id 5 is FestivosMayo. If recreate ran mostrar(0) again, the page would fall back to
        // FestivosDiciembreAnterior.
        shadowOf(controller.get()).clickMenuItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        // recreate passes saved state to onCreate, so mostrar is skipped and the fragment manager
        // restores the page itself.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(FestivosMayo.class, pagina(controller.get()).getClass());
        assertEquals("Mayo (Festivos)", controller.get().getTitle().toString());
    }

    @Test
    public void trasDestruirseLaActividadNingunaPaginaRetieneSuVista() throws Exception {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        // Visiting every page creates each page's view before destruction, so any static View a
        // page stores would already be set.
        for (int i = 0; i < MainActivity.PAGINAS.size(); i++) {
            shadowOf(controller.get()).clickMenuItem(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        controller.destroy();
        for (Class<?> pagina : MainActivity.PAGINAS) {
            // Only static fields are read, because get(null) works only on them. setAccessible
            // reaches private ones. A static View would keep the destroyed activity reachable.
            for (Field campo : pagina.getDeclaredFields()) {
                if (Modifier.isStatic(campo.getModifiers())) {
                    campo.setAccessible(true);
                    assertFalse(pagina.getSimpleName() + "." + campo.getName(),
                            campo.get(null) instanceof View);
                }
            }
        }
    }
}
