/*
 * Builds the October specials screen: it inflates a layout, shows a wallpaper loaded from a URL in
 * a string resource, and wires a button that saves that wallpaper. Details shows a popup dialog
 * built from the titulo, detalle and urlImage fields, and onResume sets the host activity's title
 * each time the fragment resumes.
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

public class EspecialesOctubre extends Fragment {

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
    private String titulo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.especiales_10_octubre, container, false);
        // Captured by the download listener, so the background and the saved file use one URL.
        String urlWallpaper = getString(R.string.mes11);

        ImageView fondo = view.findViewById(R.id.image1);
        // Glide ties this load to the fragment's lifecycle, dropping it if the fragment is
        // destroyed first.
        Glide.with(this).load(urlWallpaper).into(fondo);

        ImageButton download = view.findViewById(R.id.download11);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Downloads only with both storage permissions granted; otherwise the system
                // prompt requests both under request code 1 and the user must tap again.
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
     * Builds a new dialog on every call and shows whatever values titulo, detalle and urlImage
     * hold at that moment.
     */
    public void Details(View v) {
        Dialog dialog = new Dialog(getContext());
        // Must come before setContentView, because Android rejects window feature requests once
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);

        // Picasso fetches the image asynchronously, so it can appear after the dialog opens.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The local titulo shadows the field, so the activity title does not alter the text
        // Details would show.
        String titulo = getString(R.string.mes_10) + " (" + getString(R.string.titulo_especiales) + ")";
        getActivity().setTitle(titulo);
    }

}
