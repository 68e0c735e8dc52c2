/*
 * Shows a month screen with a wallpaper and a download button. onCreateView inflates the layout,
 * loads a string-resource URL into image1 with Glide, and wires the button to save that same URL
 * once both storage permissions are granted, or to request them otherwise. Details can open a
 * dialog built from the titulo, detalle and urlImage fields. onResume sets the activity title.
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

public class FestivosFebrero extends Fragment {

    /**
     * The layout that this instance's onCreateView inflated last.
     */
    public View view;

    /**
     * Details reads these three fields as its whole input, so they must be set before it runs.
     */
    private  String titulo, detalle, urlImage;
    private TextView title, contenido, description, fecha, festivo1, festivo2, festivo3;
    private ImageView imageView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Not attached to container; the fragment manager adds the returned view itself.
        view = inflater.inflate(R.layout.festivos_02_febrero, container, false);

        // The same URL is displayed in image1 and saved by the download button.
        String urlWallpaper = getString(R.string.mes17);

        ImageView viewWallpaper = view.findViewById(R.id.image1);
        Glide.with(this).load(urlWallpaper).into(viewWallpaper);

        ImageButton download = view.findViewById(R.id.download17);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean permisoON;

                // Saving proceeds only if READ and WRITE external storage are both granted.
                if (ActivityCompat.checkSelfPermission(getActivity(), READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    permisoON = false;
                } else {
                    permisoON = true;
                }

                if (permisoON == false) {
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                }
                else{
                    // No file is written on this tap. Request code 1 goes to the activity, and the
                    // user taps again after granting.
                    ActivityCompat.requestPermissions(getActivity(), new String[] {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });

        return view;
    }

    /**
     * Each call creates a new untitled dialog and reassigns title, description and imageView to
     * its views.
     */
    public void Details(View view){
        Dialog dialog = new Dialog(getContext());
        // Has to precede setContentView, because window features cannot be requested once content
        // exists.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);
        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);
        title.setText(titulo);
        description.setText(detalle);
        // Loads in the background, so the dialog is visible before the picture arrives.
        Picasso.get().load(urlImage).into(imageView);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The local titulo shadows the field, so the dialog data survives the title change.
        String titulo = getString(R.string.mes_2)+" ("+getString(R.string.titulo_festivos)+")";
        getActivity().setTitle(titulo);
    }
}
