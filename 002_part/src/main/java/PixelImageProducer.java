/*
 * Feeds an int pixel array to one ImageConsumer as complete frames and repaints a component after
 * each. addConsumer stores the consumer and sends it size, colour model and hints; update then
 * pushes each frame to it.
 */
import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;

class PixelImageProducer implements ImageProducer {
    
    private Component component;

    private Graphics graphics;

    private ImageConsumer consumer;

    private ColorModel colorModel;

    private int width;

    private int height;
    
    public PixelImageProducer(int width, int height, Component component) {
        this.component = component;
        this.width = width;
        this.height = height;
        graphics = this.component.getGraphics();
        // Pixels are read as 0xRRGGBB; an alpha mask of 0 makes them opaque.
        colorModel = new DirectColorModel(32, 0xFF0000, 0xFF00, 0xFF, 0);
    }
    
    /**
     * Synchronized with addConsumer, so a frame never reaches a consumer still being set up; with
     * no consumer only the repaint happens.
     */
    public synchronized void update(int[] pixels) {
        if (consumer != null) {
            consumer.setPixels(0, 0, width, height, colorModel, pixels, 0, width);
            // Sends the whole array with scan width equal to width, then marks the frame complete.
            consumer.imageComplete(ImageConsumer.SINGLEFRAMEDONE);
        }
        component.paint(graphics);
    }
    
    @Override
    public void requestTopDownLeftRightResend(ImageConsumer consumer) {
    }

    @Override
    public void startProduction(ImageConsumer consumer) {
        addConsumer(consumer);
    }

    /**
     * Only one consumer is kept; any consumer is reported as registered, and removal does nothing.
     */
    @Override
    public synchronized boolean isConsumer(ImageConsumer consumer) {
        return true;
    }
    
    @Override
    public synchronized void removeConsumer(ImageConsumer consumer) {
    }

    @Override
    public synchronized void addConsumer(ImageConsumer consumer) {
        // A new consumer replaces the previous one.
        this.consumer = consumer;
        this.consumer.setDimensions(width, height);
        this.consumer.setColorModel(colorModel);
        this.consumer.setHints(
            ImageConsumer.TOPDOWNLEFTRIGHT |
            ImageConsumer.COMPLETESCANLINES |
            ImageConsumer.SINGLEPASS |
            ImageConsumer.SINGLEFRAME
        );
    }
    
}
