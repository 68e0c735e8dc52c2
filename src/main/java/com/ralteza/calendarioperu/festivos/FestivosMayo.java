/*
 * Shows the May holidays screen. It inflates the month layout, loads a wallpaper named by a string
 * resource into the header with Glide, and wires one day view and a download button. The day
 * handler fills the shared fields titulo, detalle and urlImage before calling Details, which reads
 * them to fill and show a dialog. The download button saves the wallpaper URL to disk when storage
 * permissions allow. onResume sets the activity title for May.
 */
package com.ralteza.calendarioperu.festivos;

import android.Manifest;
import android.annotation.SuppressLint;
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

public class FestivosMayo extends Fragment {
    private TextView fecha, contenido, festivo1,festivo2;
    /**
     * The layout that this instance's onCreateView inflated last.
     */
    public View view;

    /**
     * Set by the day handler right before Details reads them.
     */
    private String titulo, detalle, urlImage;
    private TextView title;
    private TextView description;
    private ImageView imageView;

    public FestivosMayo() {
        super();
    }

    @SuppressLint("ResourceType")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.festivos_05_mayo, container, false);

        // Drives both the header image and the downloaded file.
        final String urlWallpaper = getString(R.string.mes20);

        //imagen del layout
        ImageView imageView = view.findViewById(R.id.image1);
        // A local ImageView shadows the field here; the field is set only in Details.
        Glide.with(this).load(urlWallpaper).into(imageView);


        festivo1 = view.findViewById(R.id.Dia3);


        // The only day handler in this fragment; it writes all three shared fields and then opens
        // the dialog.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Día del Trabajo";
                detalle = "El 1 de mayo, Día del Trabajo, es una fecha importante en Perú y en todo el mundo. Este día conmemora los logros y derechos de los trabajadores, así como la lucha histórica por condiciones laborales justas. En Perú, las personas participan en eventos sindicales, manifestaciones y actividades para reconocer la contribución vital de la fuerza laboral al desarrollo del país.";
                urlImage = "https://storage.googleapis.com/imag_calendario_peru/19.jpg";

                Details(view);

            }
        });



        ImageButton download20 = view.findViewById(R.id.download20);
        download20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Needs both storage permissions. Without them, both are requested with code 1 and
                // nothing is saved on this tap.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(FestivosMayo.this.getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(FestivosMayo.this.getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                }

            }
        });

        return view;
    }

    /**
     * The argument is unused. Builds a fresh untitled dialog each time from the descriptions
     * layout, fills its texts from the shared fields and starts an asynchronous Picasso load of
     * urlImage.
     */
    public void Details(View view){
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title  = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView =dialog.findViewById(R.id.image_card);


        title.setText(titulo);
        description.setText(detalle);

        Picasso.get().load(urlImage).into(imageView);

        dialog.show();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Combines the month resource and the holidays label as "month (label)".
        final String titulo = getString(R.string.mes_5) + " (" + getString(R.string.titulo_festivos) + ")";
        getActivity().setTitle(titulo);
    }
}
