/*
 * Shows one month of holidays. It inflates its layout, loads a wallpaper from a URL held in a
 * string resource, and wires a download button that saves that same image to disk when both
 * storage permissions are granted. Details builds a detail dialog from the titulo, detalle and
 * urlImage fields, but no listener in this class assigns those fields or calls Details. onResume
 * rewrites the activity title on every resume.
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

public class FestivosAbril extends Fragment {

    private TextView festivo1, contenido, fecha;
    private TextView festivo2;
    private String titulo, detalle;
    public View view;
    private TextView title, description;
    private String urlImage;
    private ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.festivos_04_abril, container, false);
        // The download listener captures this resource URL, so the displayed and saved images
        // always match.
        String urlWallpaper = getString(R.string.mes19);
        ImageView wallpaperimage = view.findViewById(R.id.image1);
        // Glide.with(this) binds the load to this fragment's lifecycle.
        Glide.with(this).load(urlWallpaper).into(wallpaperimage);

        ImageButton downloadimg19 = view.findViewById(R.id.download19);
        downloadimg19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Validamos permisos
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // This line is reached only when read and write storage are both already
                    // granted.
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    // Requests both permissions at once with code 1. This listener saves nothing
                    // on the tap that asks, so the user must tap again after granting.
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
        // A new dialog and new view lookups are made on each call, replacing the title,
        // description and imageView fields.
        imageView = dialog.findViewById(R.id.image_card);
        //Enviamos el texto
        title.setText(titulo);
        description.setText(detalle);
        // Picasso loads into the dialog's ImageView asynchronously, after the text has already
        // been set.
        Picasso.get().load(urlImage).into(imageView);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        String mes = getString(R.string.mes_4);
        // This local titulo shadows the dialog field and only feeds the window title.
        String titulo = getString(R.string.titulo_festivos);
        // The title is formed as month, space, then section in parentheses. For example, month
        // text M and section text S give "M (S)".
        String text = mes +" "+"("+titulo+")";
        getActivity().setTitle(text);
    }
}
