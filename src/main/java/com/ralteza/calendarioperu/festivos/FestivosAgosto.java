/*
 * Shows one month of holidays. It inflates its layout, loads a wallpaper from a string-resource
 * URL, and wires two date labels and a download button. Each label's listener writes its own
 * title, description and image URL into shared fields and then calls Details, which reads those
 * fields to build and show a dialog. Because both listeners write the same fields, whichever label
 * was tapped last decides the content. The download button saves the wallpaper URL only when both
 * storage permissions are already granted, and onResume resets the activity title on every resume.
 */
package com.ralteza.calendarioperu.festivos;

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

public class FestivosAgosto extends Fragment {

    private TextView festivo1, contenido, fecha;
    private TextView festivo2;
    /**
     * Written by whichever label was tapped and read by Details. There is one set of fields for
     * all labels, not one per label.
     */
    private String titulo, detalle;
    public View view;
    private TextView title, description;
    private String urlImage;
    private ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.festivos_08_agosto, container, false);
        // The download listener captures this URL, so the shown and saved images are the same.
        String urlWallpaper = getString(R.string.mes23);
        ImageView wallpaperimage = view.findViewById(R.id.image1);
        // Glide.with(this) scopes the request to this fragment's lifecycle.
        Glide.with(this).load(urlWallpaper).into(wallpaperimage);

        festivo1 = view.findViewById(R.id.Dia9);
        festivo2 = view.findViewById(R.id.Dia33);

        // All three fields are set before Details runs, because Details reads them at call time.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Batalla de Junín";
                detalle = "El 6 de agosto conmemora la Batalla de Junín, una importante confrontación durante la Guerra de Independencia del Perú en 1824. Esta batalla, liderada por el general José de La Mar y el general Simón Bolívar, resultó en una victoria estratégica para las fuerzas independentistas. En esta fecha, se realizan eventos conmemorativos y ceremonias para recordar y honrar el coraje de los soldados que participaron en esta batalla crucial.";
                urlImage = "https://storage.googleapis.com/imag_calendario_peru/42.jpg";
                // The tapped label is passed in, but the dialog's content comes only from the
                // fields just assigned.
                Details(view);
            }
        });

        // This listener overwrites the same fields as the first one, replacing that label's text
        // and image.
        festivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Día de Santa Rosa De Lima";
                detalle = "El 30 de agosto es el Día de Santa Rosa de Lima, la patrona de Perú y de la ciudad de Lima. Santa Rosa de Lima fue la primera santa canonizada de América y es venerada por su devoción religiosa y su dedicación a ayudar a los menos afortunados. En este día, se llevan a cabo procesiones religiosas, eventos litúrgicos y festividades en honor a Santa Rosa de Lima, destacando su influencia espiritual en la cultura peruana.";
                urlImage = "https://storage.googleapis.com/imag_calendario_peru/43.jpg";
                // The content shown is this label's, because the assignments above happen right
                // before this call.
                Details(view);
            }
        });

        ImageButton downloadimg23 = view.findViewById(R.id.download23);
        downloadimg23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Validamos permisos
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Reached only when read and write storage are both granted. Otherwise the
                    // else branch asks for them and nothing is saved on this tap.
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    // Both permissions are requested together with code 1. A later tap is needed
                    // to save once both are granted.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });

        return view;
    }

    //Creamos una ventana de dialogo personalizada para mostrar los detalles de cada enlace
    public void Details(View view) {
        //Instanciamos el dialogo
        Dialog dialog = new Dialog(getContext());
        //Quitamos el titulo de la ventana
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //Implementamos la vista del layout para ventana dialog
        dialog.setContentView(R.layout.descriptions);
        //Seleccionamos los elemento a modificar o enviar informacion
        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        // Each call makes a new dialog with no title bar and the descriptions layout, and
        // reassigns the title, description and imageView fields to its views.
        imageView = dialog.findViewById(R.id.image_card);
        //Enviamos el texto
        title.setText(titulo);
        description.setText(detalle);
        // Picasso loads the image asynchronously into the dialog's ImageView.
        Picasso.get().load(urlImage).into(imageView);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        String mes = getString(R.string.mes_8);
        // This local titulo shadows the dialog field and leaves the dialog's text unchanged.
        String titulo = getString(R.string.titulo_festivos);
        // The title is built as month, space, then section in parentheses. For example, M and S
        // give "M (S)".
        String text = mes +" "+"("+titulo+")";
        getActivity().setTitle(text);
    }
}
