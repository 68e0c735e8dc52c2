/*
 * Builds the March specials screen: it inflates a layout, shows a wallpaper loaded from a URL in a
 * string resource, and wires one day label and a download button. The day listener fills the
 * shared titulo, detalle and urlImage fields and then calls Details, which builds a new popup
 * dialog from them. The download button writes the wallpaper to storage only when both storage
 * permissions are already granted, otherwise it asks for them.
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

public class EspecialesMarzo extends Fragment {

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
     * Set by the day listener just before Details runs; Details reads whatever values were written
     * last.
     */
    private String titulo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.especiales_03_marzo, container, false);
        // Captured by the download listener below, so the file saved matches the background shown.
        String urlWallpaper = getString(R.string.mes4);

        ImageView fondo = view.findViewById(R.id.image1);
        Glide.with(this).load(urlWallpaper).into(fondo);


        festivo1 = view.findViewById(R.id.Dia35);

        // All three fields are assigned before Details, so the dialog never mixes text and image
        // from different taps.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titulo = "Domingo de Pascua";
                detalle = "El 31 de marzo, Domingo de Pascua, marca la celebración cristiana de la resurrección de Jesús de entre los muertos. Es un día de regocijo y esperanza, simbolizando la victoria sobre la muerte. En Perú, las celebraciones de Pascua incluyen servicios religiosos festivos, eventos comunitarios y reuniones familiares que destacan la alegría de la resurrección.";
                urlImage = "https://images.example/festivos/38.jpg";
                Details(v);
            }
        });

        ImageButton download = view.findViewById(R.id.download4);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without both permissions this tap only triggers the system prompt (request code
                // 1); the user must tap again after granting to download.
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

    public void Details(View v) {
        Dialog dialog = new Dialog(getContext());
        // Window features have to be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        // These views belong to the freshly built dialog, so each call writes into a new dialog,
        // not a reused one.
        title.setText(titulo);
        description.setText(detalle);

        // The image arrives asynchronously, after the dialog may already be visible.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title combines two string resources as "month (specials)"; the local variable hides
        // the titulo field, which keeps its dialog text.
        String titulo = getString(R.string.mes_3) + " (" + getString(R.string.titulo_especiales) + ")";
        getActivity().setTitle(titulo);
    }

}
