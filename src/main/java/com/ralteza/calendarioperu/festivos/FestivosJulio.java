/*
 * Shows the July holidays screen. onCreateView inflates the month layout, loads a wallpaper image
 * from a string resource into its header with Glide, and wires three day views and a download
 * button. Each day's click handler writes a title, a text and an image URL into the shared fields
 * titulo, detalle and urlImage, then calls Details, which reads those fields to build and show a
 * dialog. The download button saves the same wallpaper URL to disk, and onResume sets the host
 * activity's title to this month.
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

public class FestivosJulio extends Fragment {
    private TextView fecha, festivo1, festivo2, festivo3;
    /**
     * The layout that this instance's onCreateView inflated last.
     */
    public View view;
    /**
     * Each day handler overwrites all three just before calling Details, which reads them, so the
     * dialog always shows the day tapped last.
     */
    private String titulo, detalle, urlImage;
    /**
     * Reassigned on every Details call to the views of the dialog just built.
     */
    private TextView title;
    private TextView description;
    private ImageView imageView;

    public FestivosJulio() {
        super();
    }

    @SuppressLint("ResourceType")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.festivos_07_julio, container, false);

        // One URL serves both the header image and the download button, so changing this resource
        // changes both.
        final String urlWallpaper = getString(R.string.mes22);
        //imagen del layout
        ImageView imageView = view.findViewById(R.id.image1);
        // The local imageView above shadows the field of the same name, so this load leaves the
        // field untouched.
        Glide.with(this).load(urlWallpaper).into(imageView);


        festivo1 = view.findViewById(R.id.Dia30);
        festivo2 = view.findViewById(R.id.Dia35);
        festivo3 = view.findViewById(R.id.Dia36);

        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Día de la Fuerza Aérea del Perú";
                detalle = "El 23 de julio es el Día de la Fuerza Aérea del Perú, una fecha dedicada a honrar y reconocer la labor de la Fuerza Aérea en la defensa y seguridad nacional. En esta jornada, se realizan eventos conmemorativos, ceremonias y exhibiciones aéreas para resaltar la importancia de la Fuerza Aérea en la protección del país.";
                urlImage = "https://storage.googleapis.com/imag_calendario_peru/15.jpg";

                Details(view);

            }
        });

        festivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Día de la Independencia";
                detalle = "Del 28 al 29 de julio, se celebra el Día de la Independencia del Perú. Estos días conmemoran la declaración de independencia del país respecto al dominio español en 1821. Es una festividad nacional que se celebra con desfiles, eventos cívicos, actividades culturales y fuegos artificiales. Las celebraciones resaltan el orgullo nacional y la historia de la independencia, uniendo a la población en la celebración de la libertad y la identidad peruana.";
                urlImage = "https://storage.googleapis.com/imag_calendario_peru/16.jpg";

                Details(view);
            }
        });

        festivo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Title and text match the handler above; only the image URL differs, so these two
                // day views open dialogs that differ only in their picture.
                titulo = "Día de la Independencia";
                detalle = "Del 28 al 29 de julio, se celebra el Día de la Independencia del Perú. Estos días conmemoran la declaración de independencia del país respecto al dominio español en 1821. Es una festividad nacional que se celebra con desfiles, eventos cívicos, actividades culturales y fuegos artificiales. Las celebraciones resaltan el orgullo nacional y la historia de la independencia, uniendo a la población en la celebración de la libertad y la identidad peruana.";
                urlImage = "https://storage.googleapis.com/imag_calendario_peru/17.jpg";

                Details(view);
            }
        });

        ImageButton download22 = view.findViewById(R.id.download22);
        download22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both read and write storage must be granted. If either is missing, nothing is
                // written and both are requested together with request code 1, so the user must
                // tap again after granting.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(FestivosJulio.this.getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(FestivosJulio.this.getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                }

            }
        });

        return view;
    }

    //precionar
    public void Details(View v){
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

        // Month string, a space, then the holidays label in parentheses: for resources "M" and "F"
        // the title is "M (F)". Setting it in onResume reapplies it whenever the fragment comes
        // back to the front.
        final String titulo = getString(R.string.mes_7) + " (" + getString(R.string.titulo_festivos) + ")";
        getActivity().setTitle(titulo);
    }
}
