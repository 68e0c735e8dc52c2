/*
 * Shows one month's image and two tappable day cells, each of which opens a dialog about that day.
 * A tap stores a title, text and image address in the shared titulo, detalle and urlImage fields
 * and then calls Details, which reads those fields, so all three must be assigned before Details
 * runs. The month image's address comes from a string resource: Glide shows it, and the download
 * button writes the same address to disk. The download only runs when both storage permissions are
 * already granted. onResume sets the activity title each time the fragment comes back to the
 * foreground.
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

public class EspecialesDiciembreAnterior extends Fragment {
    /**
     * The layout that this instance's onCreateView inflated last.
     */
    public View view;

    private TextView title;
    private ImageView imageView;
    private TextView description;
    private TextView contenido;
    /**
     * Holds the last tapped day's title; it keeps that value until another tap overwrites it, and
     * Details reads it rather than taking it as an argument.
     */
    private String titulo;
    private String detalle;
    private String urlImage;
    private TextView fecha;
    private TextView festivo1;
    private TextView festivo2;

    public EspecialesDiciembreAnterior() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.especiales_00_diciembre_ant,container,false);
        // Declared final so the download listener below can capture it; the one string serves both
        // as Glide's load source and as the address handed to the downloader.
        final String vWallpapers= getString(R.string.mes1);
        // This local shadows the imageView field, which Details points at the dialog's card image
        // instead.
        final ImageView imageView = view.findViewById(R.id.image1);
        Glide.with(this)
                .load(vWallpapers)
                .into(imageView);
        // Dia28 and Dia35 must exist in especiales_00_diciembre_ant, because the
        // setOnClickListener calls below dereference these lookups directly.
        festivo1 = view.findViewById(R.id.Dia28);
        festivo2 = view.findViewById(R.id.Dia35);
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three fields are set first and Details(v) is called last, because Details
                // builds the dialog from whatever the fields hold at that moment.
                titulo = "Nochebuena";
                detalle = "El 24 de diciembre, Nochebuena, es una víspera festiva en la que las " +
                        "familias peruanas se reúnen para compartir cenas especiales, intercambiar " +
                        "regalos y disfrutar de la compañía de sus seres queridos. Es un momento de " +
                        "calidez y unión familiar que precede a la celebración de la Navidad.";
                urlImage = "https://storage.googleapis.com/imag_calendario_peru/31.jpg";
                Details(v);
            }
        });
        festivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titulo = "Víspera de año nuevo";
                detalle = "El 31 de diciembre, la Víspera de Año Nuevo, es una noche de " +
                        "celebración y reflexión. Los peruanos despiden el año saliente con " +
                        "fuegos artificiales, fiestas y eventos especiales, marcando el comienzo " +
                        "de un nuevo año lleno de esperanza y expectativas.";
                urlImage = "https://storage.googleapis.com/imag_calendario_peru/32.jpg";
                Details(v);
            }
        });
        ImageButton button1 = view.findViewById(R.id.download1);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both READ and WRITE must be granted; if either is missing, this tap downloads
                // nothing.
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(getContext(), vWallpapers, "IMAGES");
                    Toast.makeText(getContext(),getString(R.string.mensaje_descargado),Toast.LENGTH_LONG).show();
                } else {
                    // This branch only shows the permission prompt, so once the user grants access
                    // they must tap the button again to start the download.
                    ActivityCompat.requestPermissions(getActivity(), new String[]
                            {Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });
        return view;
    }
    //*********************************[ METHOD DETAILS ]************************************
    public void Details(View view){
        // A new Dialog is built on every call, and the title, description and imageView fields are
        // reassigned to that dialog's views.
        Dialog dialog = new Dialog(getContext());
        // Must come before setContentView, because Android rejects window feature requests made
        // after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);
        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Picasso loads urlImage asynchronously, so the dialog can appear before its image does.
        Picasso.get()
                .load(urlImage)
                .into(imageView);
        dialog.show();
    }
    //*********************************[ METHOD ONRESUME ]************************************
    @Override
    public void onResume() {
        // super.onResume() is required, because Fragment throws if a subclass skips it.
        super.onResume();
        // The title is built as "A (B)", where A is mes_anterior and B is titulo_especiales.
        String tit1= getString(R.string.mes_anterior);
        String tit2= getString(R.string.titulo_especiales);
        // getActivity() is non-null here, because onResume only runs while the fragment is
        // attached.
        getActivity().setTitle(tit1 + " (" + tit2 + ")");
    }
}
