/*
 * The activity shows one page of PAGINAS at a time in the contenedor frame and swaps pages by list
 * index. onCreate inflates the layout and places page 0 on a fresh start only. onCreateOptionsMenu
 * builds one item per name in the paginas string array, using the array index as the item id.
 * onOptionsItemSelected passes that id straight to mostrar, which looks the class up in PAGINAS.
 * Menu size comes from the string array, not from PAGINAS, so the array must not be longer than
 * the list, or get throws IndexOutOfBoundsException.
 */
package com.ralteza.calendarioperu;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralteza.calendarioperu.celebraciones.EspecialesDiciembreAnterior;
import com.ralteza.calendarioperu.celebraciones.EspecialesEnero;
import com.ralteza.calendarioperu.celebraciones.EspecialesEneroSiguiente;
import com.ralteza.calendarioperu.celebraciones.EspecialesFebrero;
import com.ralteza.calendarioperu.celebraciones.EspecialesJulio;
import com.ralteza.calendarioperu.celebraciones.EspecialesJunio;
import com.ralteza.calendarioperu.celebraciones.EspecialesMarzo;
import com.ralteza.calendarioperu.celebraciones.EspecialesMayo;
import com.ralteza.calendarioperu.celebraciones.EspecialesNoviembre;
import com.ralteza.calendarioperu.celebraciones.EspecialesOctubre;
import com.ralteza.calendarioperu.celebraciones.EspecialesSeptiembre;
import com.ralteza.calendarioperu.festivos.FestivosAbril;
import com.ralteza.calendarioperu.festivos.FestivosAgosto;
import com.ralteza.calendarioperu.festivos.FestivosDiciembre;
import com.ralteza.calendarioperu.festivos.FestivosDiciembreAnterior;
import com.ralteza.calendarioperu.festivos.FestivosEnero;
import com.ralteza.calendarioperu.festivos.FestivosEneroSiguiente;
import com.ralteza.calendarioperu.festivos.FestivosFebrero;
import com.ralteza.calendarioperu.festivos.FestivosJulio;
import com.ralteza.calendarioperu.festivos.FestivosJunio;
import com.ralteza.calendarioperu.festivos.FestivosMarzo;
import com.ralteza.calendarioperu.festivos.FestivosMayo;
import com.ralteza.calendarioperu.festivos.FestivosNoviembre;

import java.util.Arrays;
import java.util.List;

/**
 * The app's start. It shows one month page at a time in the contenedor frame, the first one on a
 * fresh start, and its options menu lists every page.
 */
public class MainActivity extends FragmentActivity {

    /** The month pages, in the order of the menu's names in the string-array paginas. */
    static final List<Class<? extends Fragment>> PAGINAS = Arrays.asList(
            FestivosDiciembreAnterior.class, FestivosEnero.class, FestivosFebrero.class,
            FestivosMarzo.class, FestivosAbril.class, FestivosMayo.class, FestivosJunio.class,
            FestivosJulio.class, FestivosAgosto.class, FestivosNoviembre.class,
            FestivosDiciembre.class, FestivosEneroSiguiente.class,
            EspecialesDiciembreAnterior.class, EspecialesEnero.class, EspecialesFebrero.class,
            EspecialesMarzo.class, EspecialesMayo.class, EspecialesJunio.class,
            EspecialesJulio.class, EspecialesSeptiembre.class, EspecialesOctubre.class,
            EspecialesNoviembre.class, EspecialesEneroSiguiente.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies contenedor, so it must be set before any page transaction runs
        // against that id.
        setContentView(R.layout.activity_main);
        // After a restart the fragment manager brings back the page that was showing.
        if (savedInstanceState == null) {
            // Index 0 is FestivosDiciembreAnterior, so a fresh start opens on that page.
            mostrar(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Example: nombres[3] becomes item id 3 at order 3, which mostrar maps to PAGINAS.get(3),
        // FestivosMarzo.
        String[] nombres = getResources().getStringArray(R.array.paginas);
        // Each item's id is its page's index in PAGINAS.
        for (int i = 0; i < nombres.length; i++) {
            menu.add(Menu.NONE, i, i, nombres[i]);
        }
        // Returning true makes the menu shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The id is the PAGINAS index set in onCreateOptionsMenu, so item 5 shows FestivosMayo;
        // true marks the selection as handled.
        mostrar(item.getItemId());
        return true;
    }

    private void mostrar(int pagina) {
        // replace removes whatever page is in contenedor and adds a new instance of the class with
        // null arguments. commit is asynchronous, so the page appears only once the main looper
        // runs the transaction.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contenedor, PAGINAS.get(pagina), null)
                .commit();
    }
}
