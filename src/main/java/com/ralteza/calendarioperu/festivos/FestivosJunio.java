/*
 * Shows the June holidays screen. It inflates the month layout, draws a wallpaper from a string
 * resource into the header with Glide, and hooks up two day views and a download button. A day tap
 * stores its title, text and image URL in shared fields and then calls Details, which turns them
 * into a dialog, so those fields must be written first. The download button saves the header's URL
 * when storage permissions are held. onResume renames the activity for June.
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

public class FestivosJunio extends Fragment {
    private TextView fecha, contenido, festivo1,festivo2;
    /**
     * The layout that this instance's onCreateView inflated last.
     */
    public View view;
    private TextView title;
    private TextView description;
    private ImageView imageView;

    /**
     * Shared state between the day handlers and Details; the most recent tap overwrites all three
     * values.
     */
    private String titulo, detalle, urlImage;

    public FestivosJunio() {
        // Required empty public constructor
    }

    @SuppressLint("ResourceType")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.festivos_06_junio, container, false);

        // Used for both the header image and the file saved by the download button.
        final String urlWallpaper = getString(R.string.mes21);

        //imagen del layout
        ImageView imageView = view.findViewById(R.id.image1);
        // The local imageView shadows the field, which only Details assigns.
        Glide.with(this).load(urlWallpaper).into(imageView);

        festivo1 = view.findViewById(R.id.Dia12);
        festivo2 = view.findViewById(R.id.Dia34);


        // Sets all three shared fields before Details reads them; calling Details without them
        // would show the values of an earlier tap, or nulls.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Batalla de Arica";
                detalle = "El 7 de junio, se conmemora la Batalla de Arica, un evento histórico durante la Guerra del Pacífico en 1880. Esta fecha recuerda la valentía y sacrificio de los soldados peruanos y bolivianos en la defensa de la ciudad de Arica. Se realizan eventos conmemorativos y ceremonias para rendir homenaje a los héroes de esta batalla.";
                urlImage= "https://storage.googleapis.com/imag_calendario_peru/18.jpg";

                Details(view);

            }
        });

        festivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "San Pedro y San Pablo";
                detalle = "El 29 de junio se celebra la festividad de San Pedro y San Pablo, reconocida en el calendario cristiano. Esta fecha tiene connotaciones religiosas y se celebra con eventos religiosos, procesiones y actividades comunitarias que honran a estos santos.";
                urlImage= "https://storage.googleapis.com/imag_calendario_peru/17.jpg";

                Details(view);
            }
        });

        ImageButton download21 = view.findViewById(R.id.download21);
        download21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The write runs only when both storage permissions are granted. Otherwise both
                // are requested with code 1 and no file is saved on this tap.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(FestivosJunio.this.getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(FestivosJunio.this.getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                }


            }
        });

        return view;
    }

    /**
     * The view argument is unused. Each call inflates the descriptions layout into a fresh
     * untitled Dialog, rebinds the three view fields to it and fills them from the shared fields.
     * Picasso fetches the image asynchronously after show may already have run.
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

        // Produces "month (holidays label)" from two string resources, applied on every resume.
        final String titulo = getString(R.string.mes_6) + " (" + getString(R.string.titulo_festivos) + ")";
        getActivity().setTitle(titulo);
    }
}
