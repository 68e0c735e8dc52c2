/*
 * Shows one month's image with a single tappable day cell that opens a description dialog. The tap
 * listener fills the shared titulo, detalle and urlImage fields and then calls Details, which
 * turns them into a dialog, so the fields must be set before that call. Glide displays the image
 * whose address comes from the mes2 string. The download button writes that same address to disk
 * once both storage permissions are held, and otherwise requests them. onResume titles the
 * activity from two string resources.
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

public class EspecialesEnero extends Fragment {
    /**
     * The layout that this instance's onCreateView inflated last.
     */
    public View view;

    private TextView title;
    private ImageView imageView;
    private TextView description;
    private TextView contenido;
    private String titulo;
    private String detalle;
    private String urlImage;
    private TextView fecha;
    private TextView festivo1;
    private TextView festivo2;
    private TextView festivo3;
    private TextView festivo4;

    public EspecialesEnero() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.especiales_01_enero,container,false);
        // Final so the download listener can use it; it is both what Glide loads and what gets
        // written to disk.
        final String vWallpapers= getString(R.string.mes2);
        // Shadows the imageView field, which Details later reassigns to the dialog's image.
        final ImageView imageView = view.findViewById(R.id.image1);
        Glide.with(this)
                .load(vWallpapers)
                .into(imageView);
        //*******************************[ DETAILS DAYS ]********************************************
        festivo1 = view.findViewById(R.id.Dia13);
        // The lookup just before this line is dereferenced without a check, so Dia13 must be
        // present in especiales_01_enero.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assigned before Details(v), because Details reads the fields instead of
                // parameters; an earlier tap's values would otherwise be shown.
                titulo = "Día de los Reyes Magos";
                detalle = "El 6 de enero, Día de los Reyes Magos, es una festividad cristiana " +
                        "que conmemora la llegada de los tres Reyes Magos, Melchor, Gaspar y " +
                        "Baltasar, al lugar de nacimiento de Jesucristo. En Perú, esta fecha " +
                        "se celebra con tradiciones como la elaboración de la \"Rosca de Reyes\", " +
                        "una especie de pan dulce decorado con frutas cristalizadas. Las familias " +
                        "se reúnen para compartir esta rosca y disfrutar de la compañía de sus " +
                        "seres queridos, marcando el final de las festividades navideñas.";
                urlImage = "https://storage.googleapis.com/imag_calendario_peru/33.jpg";
                Details(v);
            }
        });
        ImageButton button1 = view.findViewById(R.id.download1);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both READ and WRITE must be granted for the download to run on this tap.
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Uses the same vWallpapers string that Glide displayed, so the saved file
                    // matches the shown image.
                    AltexImageDownloader.writeToDisk(getContext(), vWallpapers, "IMAGES");
                    Toast.makeText(getContext(),getString(R.string.mensaje_descargado),Toast.LENGTH_LONG).show();
                } else {
                    // Only prompts for permission; the user has to tap again after granting it to
                    // get the download.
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
        // Each call creates its own Dialog, so tapping the day again shows a fresh dialog built
        // from the current field values.
        Dialog dialog = new Dialog(getContext());
        // Has to precede setContentView, because window features cannot be requested once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);
        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        // Repoints the imageView field at the dialog's image_card; it no longer refers to the
        // month image.
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // The image arrives asynchronously, so the dialog may show without it for a moment.
        Picasso.get()
                .load(urlImage)
                .into(imageView);
        dialog.show();
    }
    //*********************************[ METHOD ONRESUME ]************************************
    @Override
    public void onResume() {
        super.onResume();
        // The title reads "A (B)", with A from mes_1 and B from titulo_especiales.
        String tit1= getString(R.string.mes_1);
        String tit2= getString(R.string.titulo_especiales);
        getActivity().setTitle(tit1 + " (" + tit2 + ")");
    }
}
