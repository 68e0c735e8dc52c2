/*
 * Builds the November specials screen: it inflates a layout, loads a wallpaper from a URL in a
 * string resource, and wires one day label and a download button. Tapping the day label writes a
 * heading, text and image URL into shared fields, then Details builds a popup dialog from those
 * fields. The download button saves the same wallpaper once both storage permissions are granted.
 * onResume updates the host activity's title on every resume.
 */
package com.ralteza.calendarioperu.celebraciones;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.artjimlop.altex.AltexImageDownloader;
import com.bumptech.glide.Glide;
import com.ralteza.calendarioperu.R;
import com.squareup.picasso.Picasso;

public class EspecialesNoviembre extends Fragment {

    /**
     * The layout that this instance's onCreateView inflated last.
     */
    public View view;
    private TextView title, fecha, contenido;
    private ImageView imageView;
    private TextView description;
    private TextView festivo1, festivo2;
    private String detalle;
    private String urlImage;
    /**
     * These fields pass the tapped day's content to Details; they must be set before it is called.
     */
    private String titulo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.especiales_11_noviembre, container, false);
        // The same URL feeds the background image and the download listener, so what is saved is
        // what is shown.
        String urlWallpaper = getString(R.string.mes12);

        ImageView fondo = view.findViewById(R.id.image1);
        // Glide binds the request to this fragment, so it is cancelled if the fragment is
        // destroyed first.
        Glide.with(this).load(urlWallpaper).into(fondo);

        festivo1 = view.findViewById(R.id.Dia6);

        // The listener sets all three fields, then opens the dialog; leaving one out would show
        // stale content from a previous tap.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titulo = "Los Fieles Difuntos";
                detalle = "El 2 de noviembre es el Día de los Fieles Difuntos, también conocido como el Día de los Muertos. En esta fecha, las familias peruanas continúan honrando a sus seres queridos fallecidos. Los cementerios se llenan de coloridas ofrendas florales, fotografías y velas. Las personas participan en oraciones y reflexiones, recordando la importancia de mantener viva la memoria de aquellos que han partido.";
                urlImage = "https://images.example/festivos/40.jpg";
                Details(v);
            }
        });

        ImageButton download = view.findViewById(R.id.download12);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If either permission is missing, this tap downloads nothing and instead asks for
                // both with request code 1; a later tap performs the download.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper , "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });

        return view;
    }

    /**
     * Content comes only from the titulo, detalle and urlImage fields; the View argument does not
     * affect what is shown.
     */
    public void Details(View v) {
        Dialog dialog = new Dialog(getContext());
        // Needs to run before setContentView; Android rejects feature requests after content is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);

        // The load is asynchronous, so the image may appear after the dialog is already visible.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shadowing the titulo field with a local keeps the activity title separate from the
        // dialog heading.
        String titulo = getString(R.string.mes_11) + " (" + getString(R.string.titulo_especiales) + ")";
        getActivity().setTitle(titulo);
    }

}
