package unnamed;

public class BaseEntity {

    /** The message being built (PacketBuilder: begin creates it, end queues it). */
    public PacketStream renderer;
}
