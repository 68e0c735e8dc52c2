/*
 * Tests of a month page's day dialog and wallpaper download in the running app. Each test starts
 * through Inicio.lanzar, switches pages with paginaDelMenu, clicks a view inside the page, and
 * then inspects Robolectric's shadows: the latest dialog, the DownloadManager queue, the latest
 * toast and the last permission request. The permissions granted on the application shadow decide
 * whether a click downloads the wallpaper or asks for permissions.
 */
package com.ralteza.calendarioperu;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.ralteza.calendarioperu.Inicio.pagina;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** A month page's day details and wallpaper download, in the app as MainActivity runs it. */
@RunWith(RobolectricTestRunner.class)
public class PaginaMesTest {

    /**
     * entrada is both the menu item id and the PAGINAS index. Idling lets the replace transaction
     * run. requireView throws IllegalStateException if the page has no view yet.
     */
    private static View paginaDelMenu(MainActivity activity, int entrada) {
        shadowOf(activity).clickMenuItem(entrada);
        shadowOf(Looper.getMainLooper()).idle();
        return pagina(activity).requireView();
    }

    private static String texto(Dialog dialog, int id) {
        // The cast assumes the id names a TextView in the dialog; an id missing from the dialog
        // gives a NullPointerException.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void tocarUnDiaMuestraSusPropiosDetalles() {
        MainActivity activity = Inicio.lanzar();
        // The first page, Festivos Diciembre 2023, marks five days.
        View pagina = pagina(activity).requireView();
        TextView dia = pagina.findViewById(R.id.Dia13);
        // The description is checked against the clicked view's own text, so the test does not
        // depend on how the day number is written.
        dia.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Batalla de Ayacucho", texto(dialog, R.id.text_title));
        assertTrue(texto(dialog, R.id.text_descripction).startsWith("El " + dia.getText() + " de diciembre"));

        // A second, different day shows that each click fills the dialog with that day's details
        // rather than the first day's.
        dia = pagina.findViewById(R.id.Dia29);
        dia.performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Navidad", texto(dialog, R.id.text_title));
        assertTrue(texto(dialog, R.id.text_descripction).startsWith("El " + dia.getText() + " de diciembre"));
    }

    @Test
    public void conAmbosPermisosGuardaElFondoDeLaPagina() {
        MainActivity activity = Inicio.lanzar();
        shadowOf(activity.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // Especiales: Enero, whose wallpaper is mes2.
        paginaDelMenu(activity, 13).findViewById(R.id.download1).performClick();

        DownloadManager descargas = activity.getSystemService(DownloadManager.class);
        // An empty Query matches every download, so a count of 1 means the single click enqueued
        // exactly one request.
        Cursor cursor = descargas.query(new DownloadManager.Query());
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        long id = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
        ShadowDownloadManager.ShadowRequest pedido = shadowOf(shadowOf(descargas).getRequest(id));
        assertEquals("https://images.example/fondos/2.jpg", pedido.getUri().toString());
        // AltexImageDownloader saves into the public Pictures directory as folder plus the URL's
        // last segment, so the page passed IMAGES as the folder and 2.jpg comes from the URL.
        assertTrue(pedido.getDestination().getPath(),
                pedido.getDestination().getPath().endsWith("/Pictures/IMAGES/2.jpg"));
        assertEquals(activity.getString(R.string.mensaje_descargado), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sinUnPermisoLosPideYNoGuardaNada() {
        MainActivity activity = Inicio.lanzar();
        shadowOf(activity.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        // Entry 4 is FestivosAbril. With only the read permission granted, its download button
        // must not download.
        paginaDelMenu(activity, 4).findViewById(R.id.download19).performClick();

        ShadowActivity.PermissionsRequest pedido = shadowOf(activity).getLastRequestedPermission();
        // The page asks for both permissions together under request code 1, even though one of
        // them is already granted.
        assertEquals(1, pedido.requestCode);
        assertArrayEquals(new String[] {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, pedido.requestedPermissions);
        // Zero queued requests, together with no toast, shows that nothing was saved and no
        // success message was shown.
        assertEquals(0, shadowOf(activity.getSystemService(DownloadManager.class)).getRequestCount());
        assertNull(ShadowToast.getLatestToast());
    }
}
