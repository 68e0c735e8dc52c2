/*
 * Shows one month of special dates. It inflates a layout, loads a wallpaper image from a URL held
 * in a string resource, and wires one date label and one download button. Tapping the label stores
 * a title, a description and an image URL in fields, then calls Details, which reads those fields
 * to fill a dialog, so they must be set before each call. The download button saves the same
 * wallpaper URL to disk only when both storage permissions are already granted. onResume rewrites
 * the activity title every time the fragment resumes.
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

public class EspecialesSeptiembre extends Fragment {

    private TextView festivo1, contenido, fecha;
    private TextView festivo2;
    /**
     * State shared between the click listener and Details: the listener writes these values and
     * Details reads them, so a dialog always shows what the last tap stored.
     */
    private String titulo, detalle;
    public View view;
    private TextView title, description;
    private String urlImage;
    private ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.especiales_09_septiembre, container, false);
        // The listener below captures this URL, so the image shown here is the same one that gets
        // saved.
        String urlWallpaper = getString(R.string.mes10);
        ImageView wallpaperimage = view.findViewById(R.id.image1);
        // Glide.with(this) ties the request to this fragment's lifecycle, so the load does not
        // outlive the fragment.
        Glide.with(this).load(urlWallpaper).into(wallpaperimage);

        festivo1 = view.findViewById(R.id.Dia30);

        // Each tap assigns all three shared fields before calling Details, because Details reads
        // them only when it runs.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Día de las Fuerzas Armadas";
                detalle = "El Día de las Fuerzas Armadas en Perú es una jornada dedicada a honrar y reconocer la labor de las fuerzas militares del país. Esta fecha, que varía cada año, generalmente se celebra con eventos especiales, desfiles, ceremonias y actividades que resaltan el compromiso y la dedicación de las Fuerzas Armadas en la defensa y seguridad nacional.\n" +
                        "\n" +
                        "Durante estas celebraciones, se rinde homenaje a los hombres y mujeres que forman parte de las Fuerzas Armadas, reconociendo su valentía y servicio en la protección de la soberanía y el bienestar del país. Las ceremonias suelen incluir la participación de autoridades militares, representantes gubernamentales y la presencia de la comunidad en general.";
                urlImage = "https://storage.googleapis.com/imag_calendario_peru/41.jpg";
                // The argument is the tapped label, but Details builds its dialog from the fields
                // set just above.
                Details(view);
            }
        });
        ImageButton downloadimg10 = view.findViewById(R.id.download10);
        downloadimg10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Validamos permisos
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // This branch runs only when read and write storage are both granted. A tap
                    // that lacks either permission saves nothing and only asks for them.
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    // Both permissions are requested together under request code 1. In this
                    // listener the download happens only on a later tap, after both are granted.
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
        // Each call creates a new dialog with no title bar and the descriptions layout, then looks
        // up its views. This overwrites the title, description and imageView fields every time.
        imageView = dialog.findViewById(R.id.image_card);
        //Enviamos el texto
        title.setText(titulo);
        description.setText(detalle);
        // Picasso fills the image asynchronously, so the dialog can appear with its text before
        // the picture arrives.
        Picasso.get().load(urlImage).into(imageView);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        String mes = getString(R.string.mes_9);
        // This local titulo shadows the field, so building the window title never changes the text
        // the dialog shows.
        String titulo = getString(R.string.titulo_especiales);
        // The window title is the month, a space, then the section name in parentheses. For
        // example, month text M and section text S give "M (S)".
        String text = mes +" "+"("+titulo+")";
        getActivity().setTitle(text);
    }
}
