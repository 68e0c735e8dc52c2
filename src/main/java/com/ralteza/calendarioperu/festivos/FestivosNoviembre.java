/*
 * Shows the November holidays screen. The month layout is inflated, a wallpaper from a string
 * resource goes into the header through Glide, and one day view and a download button receive
 * click handlers. Tapping the day writes titulo, detalle and urlImage and then calls Details,
 * which turns those shared fields into a dialog. The download button writes the wallpaper URL to
 * disk once storage permissions are granted. onResume sets the activity title for November.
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

public class FestivosNoviembre extends Fragment {
    private TextView fecha, contenido, festivo1,festivo2;
    /**
     * The layout that this instance's onCreateView inflated last.
     */
    public View view;

    /**
     * Hold the last tapped day's data for Details to display.
     */
    private String titulo, detalle, urlImage;
    private TextView title;
    private TextView description;
    private ImageView imageView;

    public FestivosNoviembre() {
        super();
    }

    @SuppressLint("ResourceType")
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.festivos_11_noviembre, container, false);

        // Feeds both the header image and writeToDisk in the download handler.
        final String urlWallpaper = getString(R.string.mes26);

        //imagen del layout
        ImageView imageView = view.findViewById(R.id.image1);
        // This uses the local imageView, not the field, which Details assigns.
        Glide.with(this).load(urlWallpaper).into(imageView);

        festivo1 = view.findViewById(R.id.Dia5);


        // Must set every shared field before Details runs, since Details shows whatever they hold.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Día de Todos los Santos";
                detalle = "El 1 de noviembre se celebra el Día de Todos los Santos, una festividad cristiana que honra a todos los santos conocidos y desconocidos. En Perú, esta jornada se observa con visitas a los cementerios, donde las personas decoran las tumbas de sus seres queridos con flores y velas. Es una ocasión para recordar y rendir homenaje a los difuntos, expresando respeto y amor por aquellos que han fallecido.";
                urlImage= "https://storage.googleapis.com/imag_calendario_peru/20.jpg";

                Details(view);

            }
        });



        ImageButton download26 = view.findViewById(R.id.download26);
        download26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The file is written only with both storage permissions granted. Otherwise both
                // are requested together with code 1, and the user must tap again afterwards.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(FestivosNoviembre.this.getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(FestivosNoviembre.this.getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                }


            }
        });

        return view;
    }

    /**
     * Ignores its parameter. Creates a new untitled dialog per call, rebinds the three view fields
     * to it, copies in the stored title and text, and loads urlImage asynchronously with Picasso.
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

        // Builds "month (holidays label)" from resources and applies it on every resume.
        final String titulo = getString(R.string.mes_11) + " (" + getString(R.string.titulo_festivos) + ")";
        getActivity().setTitle(titulo);
    }
}
