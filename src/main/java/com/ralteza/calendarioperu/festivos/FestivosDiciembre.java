/*
 * Shows one month of holidays. It inflates its layout, loads a wallpaper from a string-resource
 * URL, and wires three date labels and a download button. Each label's listener writes a title,
 * description and image URL into shared fields, then calls Details, which reads those fields to
 * fill and show a dialog. The fields are shared, so a dialog shows the values from the most recent
 * tap. The download button saves the wallpaper only when read and write storage are both already
 * granted, and onResume rewrites the activity title each time the fragment resumes.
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

public class FestivosDiciembre extends Fragment {
    private TextView festivo1, festivo2,festivo3, festivo4, contenido, fecha;
    /**
     * Shared between all three listeners and Details. Each tap replaces the values the previous
     * tap left.
     */
    private String titulo, detalle;
    public View view;
    private TextView title, description;
    private String urlImage;
    private ImageView imageView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.festivos_12_diciembre, container, false);
        // The download listener captures this URL, so the saved image matches the displayed one.
        String urlWallpaper = getString(R.string.mes27);
        ImageView wallpaperimage = view.findViewById(R.id.image1);
        // Glide.with(this) keeps the request bound to this fragment's lifecycle.
        Glide.with(this).load(urlWallpaper).into(wallpaperimage);

        festivo1 = view.findViewById(R.id.Dia14);
        festivo2 = view.findViewById(R.id.Dia15);
        // Three labels are looked up from the inflated layout, and each one gets its own listener
        // below.
        festivo3 = view.findViewById(R.id.Dia31);

        // Every listener assigns all three fields before Details, because Details reads them only
        // when called.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Inmaculada Concepción";
                detalle = "El 8 de diciembre se celebra la Inmaculada Concepción, una festividad religiosa de gran importancia en el calendario católico. En este día, los peruanos participan en eventos religiosos que honran la creencia de que la Virgen María fue concebida sin mancha de pecado original. Las ceremonias y celebraciones contribuyen a fortalecer las tradiciones religiosas en la comunidad.";
                urlImage = "https://storage.googleapis.com/imag_calendario_peru/44.jpg";
                // The tapped label is passed along, but Details builds the dialog only from the
                // fields set here.
                Details(view);
            }
        });

        //Clic en el texto del codigo para mostrar detalle
        festivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Batalla de Ayacucho";
                detalle = "El 9 de diciembre conmemora la Batalla de Ayacucho, un episodio histórico crucial que marcó el final de la lucha por la independencia del Perú en 1824. Este día está dedicado a recordar y rendir homenaje a los héroes que participaron en esta batalla, contribuyendo a la formación de la identidad nacional peruana.";
                urlImage = "https://storage.googleapis.com/imag_calendario_peru/1.jpg";
                // Overwrites the fields left by any earlier tap, so this label's own content is
                // what appears.
                Details(view);
            }
        });

        //Clic en el texto del codigo para mostrar detalle
        festivo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Navidad";
                detalle = "El 25 de diciembre, Navidad, es una festividad cristiana que conmemora el nacimiento de Jesucristo. En Perú, se celebra con servicios religiosos, comidas festivas y actividades familiares, enfatizando la importancia de los valores familiares y espirituales.";
                urlImage = "https://storage.googleapis.com/imag_calendario_peru/2.jpg";
                // The third label follows the same order: fill the fields first, then open the
                // dialog.
                Details(view);
            }
        });

        ImageButton downloadimg27 = view.findViewById(R.id.download27);
        downloadimg27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Validamos permisos
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Reached only when read and write storage are both already granted.
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    // Both permissions are requested together with code 1. Nothing is saved on
                    // this tap, so a later tap performs the download once both are granted.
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
        // Each call creates a fresh dialog with no title bar and the descriptions layout, then
        // reassigns the title, description and imageView fields to that dialog's views.
        imageView = dialog.findViewById(R.id.image_card);
        //Enviamos el texto
        title.setText(titulo);
        description.setText(detalle);
        // Picasso loads asynchronously, so the text can show before the image.
        Picasso.get().load(urlImage).into(imageView);
        // Each tap shows a separate new dialog, since none is reused between calls.
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        String mes = getString(R.string.mes_12);
        // This local titulo shadows the field the listeners write, so the dialog text is
        // unaffected.
        String titulo = getString(R.string.titulo_festivos);
        // The title is formed as month, space, then section in parentheses. For example, month
        // text M and section text S give "M (S)".
        String text = mes +" "+"("+titulo+")";
        getActivity().setTitle(text);
    }
}
