/*
 * Shows a holiday screen with one tappable day cell whose details open in a dialog. A wallpaper
 * URL from a string resource is displayed with Glide, and a button saves it once storage
 * permissions are granted. The cell listener writes titulo, detalle and urlImage, and then Details
 * reads them, so that order must be kept. onResume names the activity from the mes_siguiente and
 * titulo_festivos resources.
 */
package com.ralteza.calendarioperu.festivos;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.artjimlop.altex.AltexImageDownloader;
import com.bumptech.glide.Glide;
import com.ralteza.calendarioperu.R;
import com.squareup.picasso.Picasso;

public class FestivosEneroSiguiente extends Fragment {

    /**
     * The layout that this instance's onCreateView inflated last.
     */
    public View view;

    /**
     * Shared state between the cell listener, which writes it, and Details, which reads it to fill
     * the dialog.
     */
    private  String titulo, detalle, urlImage;
    private TextView title, contenido, description, fecha, festivo1, festivo2;
    private ImageView imageView;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With false, inflate only uses container for layout parameters; the fragment manager
        // performs the attach.
        view = inflater.inflate(R.layout.festivos_13_enero_sig, container, false);

        // This URL is both shown in image1 and written to disk by the download button.
        String urlWallpaper = getString(R.string.mes28);

        ImageView viewWallpaper = view.findViewById(R.id.image1);
        // Bound to this fragment's lifecycle, so Glide drops the request if the fragment goes away
        // first.
        Glide.with(this).load(urlWallpaper).into(viewWallpaper);

        // Dia10 is the only cell wired here, and a layout without it makes the listener call throw
        // a NullPointerException.
        festivo1 = view.findViewById(R.id.Dia10);
        // The fields are set before Details runs, since Details takes nothing but an unused view.
        // This view parameter hides the field.
        festivo1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                titulo = "Año Nuevo";
                detalle = "El 1 de enero, Año Nuevo, marca el comienzo del nuevo año en Perú. Es un día de celebración y reflexión en el que las personas se reúnen para despedir el año anterior y dar la bienvenida al año nuevo. La gente celebra con festividades, fuegos artificiales y eventos especiales, mientras reflexiona sobre metas y aspiraciones para el año que comienza.";
                urlImage = "https://storage.googleapis.com/imag_calendario_peru/13.jpg";
                Details(view);
            }
        });

        ImageButton download = view.findViewById(R.id.download28);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag stays false only if both checks pass. False means "go ahead and save".
                Boolean permisoON;

                if (ActivityCompat.checkSelfPermission(getActivity(), READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    permisoON = false;
                } else {
                    permisoON = true;
                }

                if (permisoON == false) {
                    // Saves with "IMAGES" as the folder argument, then the toast reports success
                    // as soon as the call returns.
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                }
                else{
                    // Request code 1 is delivered to the hosting activity. The wallpaper is not
                    // saved in this branch, so another tap is needed after permission is granted.
                    ActivityCompat.requestPermissions(getActivity(), new String[] {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });

        return view;
    }


    /**
     * Builds a fresh untitled dialog from the three fields and points title, description and
     * imageView at its views.
     */
    public void Details(View view){
        Dialog dialog = new Dialog(getContext());
        // Window features must be requested before any content is set, hence this call comes
        // before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);
        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);
        title.setText(titulo);
        description.setText(detalle);
        // Picasso fetches in the background, so the picture may appear after the dialog is shown.
        Picasso.get().load(urlImage).into(imageView);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds "<mes_siguiente> (<titulo_festivos>)" in a local variable that hides the titulo
        // field and leaves it unchanged.
        String titulo = getString(R.string.mes_siguiente)+" ("+getString(R.string.titulo_festivos)+")";
        getActivity().setTitle(titulo);
    }
}
