/*
 * Shows the March holidays screen. The month layout is inflated, its header gets a wallpaper from
 * a string resource through Glide, and two day views plus a download button get click handlers.
 * Each day handler fills titulo, detalle and urlImage and calls Details, which builds a dialog
 * from exactly those fields, so the call order matters. The download handler writes the wallpaper
 * URL to disk if storage permissions are present. onResume puts the March title on the activity.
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

public class FestivosMarzo extends Fragment {
    private TextView fecha, contenido, festivo1,festivo2;
    /**
     * The layout that this instance's onCreateView inflated last.
     */
    public View view;

    /**
     * Written by the day handlers and read by Details; only the latest tap's values survive.
     */
    private String titulo, detalle, urlImage;
    private TextView title;
    private TextView description;
    private ImageView imageView;

    public FestivosMarzo() {
        super();
    }

    @SuppressLint("ResourceType")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.festivos_03_marzo, container, false);

        // The same string is the source for the header picture and for writeToDisk below.
        final String urlWallpaper = getString(R.string.mes18);

        //imagen del layout
        ImageView imageView = view.findViewById(R.id.image1);
        // The imageView here is a local that hides the field; the field is filled only in Details.
        Glide.with(this).load(urlWallpaper).into(imageView);


        festivo1 = view.findViewById(R.id.Dia32);
        festivo2 = view.findViewById(R.id.Dia33);


        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Jueves Santo";
                detalle = "El 28 de marzo, Jueves Santo, es un día significativo en el calendario litúrgico cristiano que conmemora la Última Cena de Jesús con sus discípulos. En Perú, este día es observado con servicios religiosos especiales, procesiones y eventos que rememoran los eventos que precedieron a la crucifixión de Jesucristo.";
                urlImage = "https://storage.googleapis.com/imag_calendario_peru/17.jpg";

                Details(view);

            }
        });



        // Same pattern as the first day: all three fields are set, then Details shows them.
        festivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Viernes Santo";
                detalle = "El 29 de marzo, Viernes Santo, es un día de reflexión y luto que recuerda la crucifixión de Jesús y su muerte en la cruz. En Perú, la gente participa en procesiones religiosas que representan la Pasión de Cristo, recordando el sacrificio y la redención asociados con este día.";
                urlImage = "https://storage.googleapis.com/imag_calendario_peru/18.jpg";

                Details(view);
            }
        });




        ImageButton download18 = view.findViewById(R.id.download18);
        download18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Requires both read and write storage. Missing either one skips the write and
                // asks for both at once with request code 1; the download is not retried here.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(FestivosMarzo.this.getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(FestivosMarzo.this.getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                }

            }
        });

        return view;
    }

    /**
     * Never reads its view parameter. Builds a new untitled Dialog on each call, points title,
     * description and imageView at its views, copies in the shared texts, and lets Picasso load
     * urlImage in the background before showing.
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

        // Title is the month resource followed by the holidays label in parentheses, e.g. "M (F)".
        final String titulo = getString(R.string.mes_3) + " (" + getString(R.string.titulo_festivos) + ")";
        getActivity().setTitle(titulo);
    }
}
