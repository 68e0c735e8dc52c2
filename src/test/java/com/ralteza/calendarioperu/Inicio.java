package com.ralteza.calendarioperu;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProviderClient;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start in its host here, Robolectric (README: the start command); left out of the
 * default test run. It launches MainActivity as Android does, prints the title and the menu's
 * pages, and writes a screenshot of the window to target/inicio.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Inicio {

    /**
     * Does Android's part of a start: creates the manifest's Picasso provider, which Robolectric
     * does not at start, then launches MainActivity to its resumed state.
     */
    static MainActivity lanzar() {
        ContentProviderClient picasso = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.ralteza.calendarioperu.com.squareup.picasso");
        picasso.close();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The month page that MainActivity shows in contenedor. */
    static Fragment pagina(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.contenedor);
    }

    @Test
    public void iniciar() throws Exception {
        MainActivity activity = lanzar();
        System.out.println("Título: " + activity.getTitle());
        Menu menu = shadowOf(activity).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menú " + i + ": " + menu.getItem(i).getTitle());
        }
        View ventana = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(ventana.getWidth(), ventana.getHeight(),
                Bitmap.Config.ARGB_8888);
        ventana.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/inicio.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Captura: target/inicio.png");
    }
}
