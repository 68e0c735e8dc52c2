/*
 * Shows one month's image with a single day cell that opens a description dialog when tapped. The
 * listener stores a title, text and image address in the titulo, detalle and urlImage fields and
 * then calls Details, which builds the dialog from them; this order must be kept. The month
 * image's address is read from the mes14 string, shown with Glide, and saved to disk by the
 * download14 button when both storage permissions are held. Each onResume titles the activity from
 * two string resources.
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

public class EspecialesEneroSiguiente extends Fragment {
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

    public EspecialesEneroSiguiente() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.especiales_13_enero_sig,container,false);
        // Final for capture by the download listener; the same string feeds Glide and the
        // downloader.
        final String vWallpapers= getString(R.string.mes14);
        // Local variable that shadows the imageView field; Details gives that field the dialog's
        // image.
        final ImageView imageView = view.findViewById(R.id.image1);
        Glide.with(this)
                .load(vWallpapers)
                .into(imageView);
        //*******************************[ DETAILS DAYS ]********************************************
        festivo1 = view.findViewById(R.id.Dia15);
        // The Dia15 lookup above is dereferenced here without a check, so especiales_13_enero_sig
        // must contain that id.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are filled before Details(v) because Details takes nothing from its
                // parameter and reads only these fields.
                titulo = "Día de los Reyes Magos";
                detalle = "El 6 de enero, Día de los Reyes Magos, es una festividad cristiana " +
                        "que conmemora la llegada de los tres Reyes Magos, Melchor, Gaspar y " +
                        "Baltasar, al lugar de nacimiento de Jesucristo. En Perú, esta fecha " +
                        "se celebra con tradiciones como la elaboración de la \"Rosca de Reyes\", " +
                        "una especie de pan dulce decorado con frutas cristalizadas. Las familias " +
                        "se reúnen para compartir esta rosca y disfrutar de la compañía de sus " +
                        "seres queridos, marcando el final de las festividades navideñas.";
                urlImage = "https://storage.googleapis.com/imag_calendario_peru/34.jpg";
                Details(v);
            }
        });
        // Uses the download14 id of this layout.
        ImageButton button1 = view.findViewById(R.id.download14);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download happens only if READ and WRITE are both granted; missing either
                // leads to the request below.
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(getContext(), vWallpapers, "IMAGES");
                    Toast.makeText(getContext(),getString(R.string.mensaje_descargado),Toast.LENGTH_LONG).show();
                } else {
                    // Shows the prompt without retrying, so a second tap is needed after access is
                    // granted.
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
        // Builds a fresh Dialog on each call and rebinds the title, description and imageView
        // fields to its views.
        Dialog dialog = new Dialog(getContext());
        // Must run before setContentView, or Android refuses the feature request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);
        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Picasso loads asynchronously, so the card image can appear after the dialog is already
        // visible.
        Picasso.get()
                .load(urlImage)
                .into(imageView);
        dialog.show();
    }
    //*********************************[ METHOD ONRESUME ]************************************
    @Override
    public void onResume() {
        // The Fragment lifecycle requires super.onResume().
        super.onResume();
        // Combined below as "A (B)", where A is mes_siguiente and B is titulo_especiales.
        String tit1= getString(R.string.mes_siguiente);
        String tit2= getString(R.string.titulo_especiales);
        getActivity().setTitle(tit1 + " (" + tit2 + ")");
    }
}
