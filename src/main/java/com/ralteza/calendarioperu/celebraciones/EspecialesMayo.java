/*
 * Builds the May specials screen: it inflates a layout, wires one day label that opens a details
 * dialog, shows a wallpaper loaded by URL from a string resource, and adds a button that saves
 * that wallpaper. The day listener stores a heading, text and image URL in shared fields and calls
 * Details, which reads those fields into a newly built dialog. onResume sets the host activity's
 * title each time the fragment resumes.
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

public class EspecialesMayo extends Fragment {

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
     * Written by the day listener and read by Details; they hold the values of the last tap only.
     */
    private String titulo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.especiales_05_mayo, container, false);
        // Kept in a local so both the background load and the download listener use the same URL.
        String urlWallpaper = getString(R.string.mes6);

        festivo1 = view.findViewById(R.id.Dia14);


        // Assigning the fields before calling Details matters, since Details reads them rather
        // than taking arguments.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titulo = "Día de la Madre";
                detalle = "El 12 de mayo, Día de la Madre, es una jornada dedicada a honrar y mostrar aprecio a todas las madres. En Perú, este día se celebra con gestos de cariño, regalos y expresiones de gratitud hacia las madres por su amor, sacrificio y dedicación. Las familias se reúnen para compartir momentos especiales y hacer que las madres se sientan queridas y valoradas en este día tan especial.";
                urlImage = "https://images.example/festivos/39.jpg";
                Details(v);
            }
        });

        ImageView fondo = view.findViewById(R.id.image1);
        // Running after the listener setup is harmless: both finish before the view is returned
        // and shown.
        Glide.with(this).load(urlWallpaper).into(fondo);

        ImageButton download1 = view.findViewById(R.id.download6);
        download1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download runs only when both storage permissions are granted; otherwise the
                // system prompt is shown under request code 1 and the user must tap again.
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
     * Each call builds and shows a new Dialog, rebinding title, description and imageView to that
     * dialog's views.
     */
    public void Details(View v) {
        Dialog dialog = new Dialog(getContext());
        // Must precede setContentView, since Android refuses feature requests once content exists.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);

        // Picasso fills the image asynchronously, so the dialog can show before the picture
        // arrives.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The local titulo only feeds the activity title; it shadows, and does not change, the
        // field used by Details.
        String titulo = getString(R.string.mes_5) + " (" + getString(R.string.titulo_especiales) + ")";
        getActivity().setTitle(titulo);
    }

}
